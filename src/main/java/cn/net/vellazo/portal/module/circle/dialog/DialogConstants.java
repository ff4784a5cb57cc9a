package cn.net.vellazo.portal.module.circle.dialog;

import java.util.Arrays;
import java.util.List;

public class DialogConstants {
    /**
     * Code "12" is not defined, so allCodes holds 15 entries.
     */
    public static String codeOne = "1",codeTwo = "2",codeThree = "3",codeFour = "4",codeFive = "5",
            codeSix = "6",codeSeven = "7",codeEight = "8",codeNine = "9",codeTen = "10",codeEleven = "11",codeThirteen = "13",codeFourteen = "14",codeFifteen = "15",codeSixteen = "16";


    /**
     * 图标资源
     */
    public static int[] iconResIds = {
            2131231401, 2131231394,
            2131231404, 2131231394,
            2131231395, 2131231397,
            2131231400,
            2131231402,
            2131231403,
            2131231398,2131231399,
            2131231396,2131231416,2131231416,2131231394
    };
    /**
     * 标题
     */
    public static int[] titleResIds = {
            2131689870, 2131689649,
            2131690361,2131689651,
            2131689663,2131689665,
            2131689776,
            2131690341,
            2131690342,
            2131689747,
            2131689756,2131689664,
            2131690279,2131690278,
            2131689650
    };

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws.
     */
    public static List<String> allCodes =  Arrays.asList(codeOne,codeTwo,codeThree,codeFour,codeFive,codeSix,codeSeven,codeEight,codeNine,codeTen,codeEleven,codeThirteen
            ,codeFourteen,codeFifteen,codeSixteen);

}
