/*
 * Raw Comparator that orders Strings by compareTo, which compares UTF-16 code units, so B sorts
 * before a. Non-String arguments throw ClassCastException.
 */
package app.game;

import java.util.Comparator;

//比较器类，按字符串自然顺序排序
public class StringComparator implements Comparator {

    public StringComparator(NetClient sorter) {}

    @Override
    public int compare(Object obj1, Object obj2) {
        String str1 = (String) obj1;
        String str2 = (String) obj2;
        return str1.compareTo(str2);
    }
}
