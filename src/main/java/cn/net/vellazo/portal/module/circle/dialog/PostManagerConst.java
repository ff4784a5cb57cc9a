/*
 * Defines the post management actions as three parallel tables: a string action code, a drawable
 * icon and a string resource label, all at the same position. A consumer that picks an action by
 * index reads its code from POST_MANAGER_TYPE, its icon from POST_MANAGER_RES and its label from
 * POST_MANAGER_TEXT_RES. The three tables must therefore keep the same length and order, and each
 * holds thirteen entries.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import cn.net.vellazo.portal.R;

import java.util.Arrays;
import java.util.List;

public class PostManagerConst {

    public static String GLOBAL_TOP = "1";

    public static String CANCEL_GLOBAL_TOP = "2";

    public static String SORT_TOP = "3";

    public static String CANCEL_SORT_TOP = "4";

    public static String CHANGE_SORT = "5";

    public static String CHANGE_TOPIC = "6";

    public static String EDIT_POST = "7";

    public static String SET_PRIVATE = "8";

    public static String SET_PUBLIC = "9";

    public static String COPY_ID = "10";

    public static String DELETE = "11";

    /**
     * Codes run from "1" to "11" and then jump to "13", so for the last two actions the code is
     * not the index plus one: CHANGE_TO_TOPIC sits at index 11 with code "13".
     */
    public static String CHANGE_TO_TOPIC = "13";

    public static String RECOMMEND_TO_MAIN = "14";

    /**
     * Cancelling a global top and cancelling a sort top share one icon, so only their labels and
     * codes tell them apart.
     */
    public static int[] POST_MANAGER_RES = new int[]{
            R.drawable.ic_post_manager_global_top,
            R.drawable.ic_post_manager_cancel_topic,
            R.drawable.ic_post_manager_sort_top,
            R.drawable.ic_post_manager_cancel_topic,
            R.drawable.ic_post_manager_change_sort,
            R.drawable.ic_post_manager_change_topic,
            R.drawable.ic_post_manager_edit_post,
            R.drawable.ic_post_manager_set_private,
            R.drawable.ic_post_manager_set_public,
            R.drawable.ic_post_manager_copy_tid,
            R.drawable.ic_post_manager_delete,
            R.drawable.ic_post_manager_change_to_topic,
            R.drawable.ic_recommend_to_main,
    };

    public static int[] POST_MANAGER_TEXT_RES = new int[]{
            R.string.global_top,
            R.string.cancel_global_top,
            R.string.sort_top,
            R.string.cancel_sort_top,
            R.string.change_sort,
            R.string.change_topic,
            R.string.edit_post,
            R.string.set_private,
            R.string.set_public,
            R.string.copy_id,
            R.string.delete_,
            R.string.change_to_topic,
            R.string.recommend_to_main
    };

    /**
     * Built from the code fields when the class is initialized. Arrays.asList gives a fixed-size
     * list, so adding or removing an action means editing all three tables together at the same
     * position.
     */
    public static List<String> POST_MANAGER_TYPE = Arrays.asList(
            PostManagerConst.GLOBAL_TOP,
            PostManagerConst.CANCEL_GLOBAL_TOP,
            PostManagerConst.SORT_TOP,
            PostManagerConst.CANCEL_SORT_TOP,
            PostManagerConst.CHANGE_SORT,
            PostManagerConst.CHANGE_TOPIC,
            PostManagerConst.EDIT_POST,
            PostManagerConst.SET_PRIVATE,
            PostManagerConst.SET_PUBLIC,
            PostManagerConst.COPY_ID,
            PostManagerConst.DELETE,
            PostManagerConst.CHANGE_TO_TOPIC,
            PostManagerConst.RECOMMEND_TO_MAIN
    );

}
