package cn.net.vellazo.portal.api.exception;

/**
 * 服务器异常，上报用
 */
public class ServerErrorException extends Exception {

    public ServerErrorException(String message) {
        super(message);
    }
}
