/*
 * Keeps two search histories in Cfsp under separate keys. Each history is one string whose records
 * are joined by "---". The save methods append keywords at the end, so the stored order is oldest
 * first. The get methods split and reverse that string, returning newest first, or null when
 * nothing is stored. Clearing writes null to the key, and a keyword containing "---" comes back as
 * separate records.
 */
package cn.net.vellazo.portal.search;

import android.text.TextUtils;

import cn.net.vellazo.portal.utils.Cfsp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistoryStore {

    private static final String Key_Search_Record = "new_search_record";//搜索记录
    private static final String Key_Commodity_Search_Record = "new_commodity_search_record";//商品搜索记录


    public static void clearCommoditySearchHistory() {
        Cfsp.getInstance().putString(Key_Commodity_Search_Record, null);
    }


    /**
     * A keyword already stored is moved to the end, with its earlier copy dropped. For a new
     * keyword, the oldest records beyond 20 are skipped before it is appended.
     */
    public static void saveCommoditySearchRecord(String key) {
        String history = Cfsp.getInstance().getString(Key_Commodity_Search_Record);
        if (!TextUtils.isEmpty(history)) {
            String[] cacheHistoryArray = history.split("---");
            List<String> cacheHistoryList = Arrays.asList(cacheHistoryArray);
            // For example, 22 stored records give removeCount 2. The first two are skipped, 20 are
            // kept and the new key follows, giving 21. With 20 stored, removeCount is 0 and the
            // result again holds 21.
            int removeCount = cacheHistoryList.size() - 20;
            StringBuilder builder = new StringBuilder();
            // The list matches by exact equality, so keywords that differ only in case or spacing
            // count as different records.
            if (!cacheHistoryList.contains(key)) {
                for (int i = 0; i < cacheHistoryList.size(); i++) {
                    if (removeCount > 0) {
                        removeCount--;
                    } else {
                        builder.append(cacheHistoryList.get(i)).append("---");
                    }
                }
            } else {
                for (String s : cacheHistoryList) {
                    if (!TextUtils.equals(s, key)) {
                        builder.append(s).append("---");
                    }
                }
            }
            // Every kept record was followed by "---", so appending the key last closes the string
            // without a trailing separator.
            String result = builder.append(key).toString();
            Cfsp.getInstance().putString(Key_Commodity_Search_Record, result);
        } else {
            // With no stored history, the keyword alone becomes the whole record string.
            Cfsp.getInstance().putString(Key_Commodity_Search_Record, key);
        }
    }

    public static void clearSearchHistory() {
        Cfsp.getInstance().putString(Key_Search_Record, null);
    }


    /**
     * Unlike the commodity history, a keyword already present leaves the history unchanged rather
     * than moving to the end. A new keyword is appended, and the list is then trimmed to 20.
     */
    public static void saveSearchRecord(String key) {
        String history = Cfsp.getInstance().getString(Key_Search_Record);
        String result = key;
        if (!TextUtils.isEmpty(history)) {
            result = history;
            String[] cacheHistoryArray = history.split("---");
            List<String> cacheHistoryList = Arrays.asList(cacheHistoryArray);
            if (!cacheHistoryList.contains(key)) {
                result = history + ("---") + key;
            }
        }

        // keep at most 20 records, dropping the oldest one
        String[] array = result.split("---");
        StringBuilder builder = new StringBuilder();
        // split returns an empty array only when the string consists of separators alone, such as
        // "---". In that case the string is stored as it is.
        if (array.length == 0) {
            builder.append(result);
        } else {
            List<String> keptRecords = new ArrayList<>(Arrays.asList(array));
            // Only one record is removed because each call adds at most one. For example, 20
            // stored plus a new key gives 21, and dropping index 0 leaves 20.
            if (keptRecords.size() > 20) {
                keptRecords.remove(0);
            }
            for (int i = 0; i < keptRecords.size(); i++) {
                if (i != 0) {
                    builder.append("---");
                }
                builder.append(keptRecords.get(i));
            }
        }
        Cfsp.getInstance().putString(Key_Search_Record, builder.toString());
    }

    public static List<String> getCommoditySearchHistory() {
        String history = Cfsp.getInstance().getString(Key_Commodity_Search_Record);
        if (!TextUtils.isEmpty(history)) {
            String[] cacheHistoryArray = history.split("---");
            List<String> cacheHistoryList = new ArrayList<>(cacheHistoryArray.length);
            // Walking the array from its end reverses it. For example, the string "a---b---c"
            // returns [c, b, a].
            int i = cacheHistoryArray.length;
            while (i > 0) {
                cacheHistoryList.add(cacheHistoryArray[i - 1]);
                i--;
            }
            return cacheHistoryList;
        }
        // Callers get null, not an empty list, when nothing is stored or the history was cleared.
        return null;
    }


    public static List<String> getSearchHistory() {
        String history = Cfsp.getInstance().getString(Key_Search_Record);
        if (!TextUtils.isEmpty(history)) {
            String[] cacheHistoryArray = history.split("---");
            List<String> cacheHistoryList = new ArrayList<>(cacheHistoryArray.length);
            int i = cacheHistoryArray.length;
            while (i > 0) {
                cacheHistoryList.add(cacheHistoryArray[i - 1]);
                i--;
            }
            return cacheHistoryList;
        }
        return null;
    }


}
