/*
 * Holds a circle name and a description; there is no constructor with arguments, so both stay null
 * until their setters run.
 */
package cn.net.vellazo.portal.eventbus;

public class UpdateCircleBaseInfoEB {

    private String circleName;

    private String descName;

    public String getCircleName() {
        return circleName;
    }

    public String getDescName() {
        return descName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setDescName(String descName) {
        this.descName = descName;
    }
}
