package cn.net.vellazo.portal.widget.emoji;

import sj.keyboard.data.EmoticonEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情键盘里的 Unicode 表情（笑脸与手势区 U+1F600–U+1F64F）
 */
public class EmojiDataSource {
    private static List<EmoticonEntity> emoticons;

    public static synchronized List<EmoticonEntity> getEmoticons() {
        if (emoticons == null) {
            emoticons = new ArrayList<>();
            for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
                String emoji = new String(Character.toChars(codePoint));
                emoticons.add(new EmoticonEntity(emoji, emoji));
            }
        }
        return emoticons;
    }
}
