/*
 * Defines the codes, icons and titles for a menu of fifteen actions. The fifteen string codes in
 * allCodes, iconResIds and titleResIds each have fifteen entries, so one index can look up the
 * same position in all three. Some entries repeat: the cancel icon appears three times and the
 * recommend icon twice.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import cn.net.vellazo.portal.R;
import java.util.Arrays;
import java.util.List;

public class DialogConstants {
    /**
     * There is no "12", so from "13" on a code's number is one more than its position plus one.
     * The fields are not final, so reassigning one later leaves allCodes holding the old value.
     */
    public static String codeOne = "1",codeTwo = "2",codeThree = "3",codeFour = "4",codeFive = "5",
            codeSix = "6",codeSeven = "7",codeEight = "8",codeNine = "9",codeTen = "10",codeEleven = "11",codeThirteen = "13",codeFourteen = "14",codeFifteen = "15",codeSixteen = "16";


    /**
     * 图标资源
     */
    public static int[] iconResIds = {
            R.drawable.ic_manage_global_top, R.drawable.ic_manage_cancel,
            R.drawable.ic_manage_sort_top, R.drawable.ic_manage_cancel,
            R.drawable.ic_manage_change_sort, R.drawable.ic_manage_change_topic,
            R.drawable.ic_manage_edit,
            R.drawable.ic_manage_private,
            R.drawable.ic_manage_public,
            R.drawable.ic_manage_copy_id,R.drawable.ic_manage_delete,
            R.drawable.ic_manage_to_topic,R.drawable.ic_manage_recommend,R.drawable.ic_manage_recommend,R.drawable.ic_manage_cancel
    };
    /**
     * 标题
     */
    public static int[] titleResIds = {
            R.string.global_top, R.string.cancel_global_top,
            R.string.sort_top,R.string.cancel_sort_top,
            R.string.change_sort,R.string.change_topic,
            R.string.edit_post,
            R.string.set_private,
            R.string.set_public,
            R.string.copy_id,
            R.string.delete_,R.string.change_to_topic,
            R.string.recommend_to_main,R.string.recommend_to_hot,
            R.string.cancel_recommend
    };

    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException. Position 10 holds "11" and position 11 holds "13", matching
     * the array slots for change_to_topic and recommend_to_main.
     */
    public static List<String> allCodes =  Arrays.asList(codeOne,codeTwo,codeThree,codeFour,codeFive,codeSix,codeSeven,codeEight,codeNine,codeTen,codeEleven,codeThirteen
            ,codeFourteen,codeFifteen,codeSixteen);

}
