/*
 * Static helpers that convert between Long sets, lists and primitive arrays, separator-joined
 * strings, and org.json arrays and objects. No state is shared, and each method works only on its
 * arguments. The join methods append a separator after every item and then cut the trailing one.
 * The text parsers return an empty collection rather than null when the input is empty or null.
 */
package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据转换工具类
 */
public class ArrayUtils {

    /**
     * set to array
     */
    public static long [] setToArray(Set<Long> s){
        // Order follows the set's iteration order; a null element throws NullPointerException when
        // unboxed into the array.
        long [] temp=new long[s.size()];
        int i=0;
        for(Long temp1:s){
            temp[i]=temp1;
            i++;
        }
        return temp;
    }

    /**
     * 描述：注意！！！！你的ｌｏｎｇ类型是否丢失精度,请注意！
     */
    public static long [] longListToArray(List<Long> list){
        // A null element throws NullPointerException on unboxing, as in setToArray.
        long [] temp=new long[list.size()];
        for(int i=0;i<list.size();i++){
            temp[i] = list.get(i);
        }
        return temp;
    }

    public static List<Long> arrayToList(long [] array){
        // A null array throws NullPointerException at array.length.
        List<Long> temp=new ArrayList<Long>(array.length);
        for(long a:array){
            temp.add(a);
        }
        return temp;
    }

    /**
     * list to string
     */
    public static String listToString(List<String> stringList) {

        StringBuffer sb = new StringBuffer("");

        // Null or empty gives ""; commas go only between elements: ["a","b"] → "a,b".
        if (stringList != null && stringList.size() > 0) {

            for (int i = 0; i < stringList.size(); i++) {

                sb.append(stringList.get(i));
                if(i<stringList.size()-1){
                    sb.append(",");
                }
            }
        }

        return sb.toString();
    }

    /**
     * string to list
     */
    public static List<String> stringToList(String str){

        try {
            if (!TextUtils.isEmpty(str)) {

                // split drops trailing empty strings: "a,,b," → ["a", "", "b"]. Copying into an
                // ArrayList makes the result resizable, unlike Arrays.asList.
                String[] ids = str.split(",");

                List<String> temp = new ArrayList<>(Arrays.asList(ids));

                return temp;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return new ArrayList<String>();
    }

    /**
     * description:json 转换long list
     */
    public static List<Long> jsonArrayToLongList(JSONArray jsonArray) {

        List<Long> longList = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0, count = jsonArray.length(); i < count; i++) {
                // optLong gives 0 for entries that cannot be read as a number, so those entries
                // still appear as 0.
                longList.add(jsonArray.optLong(i));
            }
        }
        return longList;
    }

    /**
     * string to array
     */
    public static List<Long> stringToArray(String str){
        String[] ids;
        List<Long> temp=null;
        if(!TextUtils.isEmpty(str)
                &&(ids=str.split(","))!=null
                &&ids.length>0){

            temp=new ArrayList<Long>(ids.length);

            // 无法解析的元素跳过
            for(String a:ids){
                // Each id is parsed on its own, so "1,x,3" → [1, 3]; parseLong also rejects
                // surrounding spaces, so " 3" is skipped.
                try {
                    temp.add(Long.parseLong(a));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Null or empty text returns a new empty list, never null.
        if(temp==null){
            return new ArrayList<Long>(0);
        }
        return temp;
    }


    /**
     * Description：long → string array
     */
    public static String arrayToString(long[] array) {
        List<Long> list = null;
        // A null array is joined as an empty list, giving "".
        if (array != null) {
            list = new ArrayList<>(array.length);

            for (int i = 0; i < array.length; i++) {
                long l = array[i];
                list.add(l);
            }
        }

        if (list == null) {
            list = new ArrayList<>(0);
        }
        return arrayToString(list);
    }

    /**
     * to array string
     */
    public static String arrayToString(Collection<?> dataList) {

        return arrayToString(dataList, ",");
    }


    /**
     * to string format arr1,arr2,arr3.....
     */
    public static  <T> String arrayToString(T[] arr,String splitStr) {

        return arrayToString(Arrays.asList(arr),splitStr);
    }

    /**
     * to string format arr1,arr2,arr3.....
     */
    public static <T> String arrayToString(Collection<T> dataList, String splitStr) {
        // Each element is followed by the separator and the last separator is removed: ["a","b"]
        // with "; " → "a; b". A null element is written as "null".
        StringBuffer sb = new StringBuffer("");

        if (dataList != null && dataList.size() > 0) {
            for (T object : dataList) {
                sb.append(object).append(splitStr);
            }
            // An empty separator appended nothing, so nothing is deleted.
            if (splitStr.length() > 0) {
                sb.delete(sb.length() - splitStr.length(), sb.length());
            }
        }

        return sb.toString();
    }

    /**
     * description:把json数组转换成string
     */
    public static String jsonArrayToString(JSONArray jsonArray) {
        // Same join-and-trim with ',' for JSON entries, each written in its String.valueOf form.
        StringBuffer sb = new StringBuffer();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0, count = jsonArray.length(); i < count; i++) {
                sb.append(jsonArray.opt(i)).append(",");
            }
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    /**
     * 判断集合是否有交集,包含
     */
    public static boolean setContains(Set<Long> s,Set<Long> d){
        // Returns true as soon as one element of s is found in d; a null on either side gives
        // false.
        if(s==null||d==null){
            return false;
        }

        for(Long tem:s){
            if(d.contains(tem)){
                return true;
            }
        }

        return false;
    }


    /**
     * 判断两个集合是否有交集
     */
    public static boolean setContains(List<Long> s,List<Long> d){
        if(s==null||d==null){
            return false;
        }

        // For list types such as ArrayList, contains scans d, so the cost grows with the product
        // of the two sizes.
        for(Long tem:s){
            if(d.contains(tem)){
                return true;
            }
        }

        return false;
    }

    /**
     * 描述：根据数组中是否包含某个元素
     */
    public static boolean arrayContains(long[] array,long v){
        if(array!=null&&array.length!=0){
            for(long tem:array){
                if(tem==v){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 描述：根据集合中是否包含某个元素
     */
    public static boolean setContains(List<Long> array,long v){
        if(array!=null&&!array.isEmpty()){
           // v is boxed to Long and contains compares with equals, so any equal value matches.
           return array.contains(v);
        }
        return false;
    }



    /**
     * Description：set to array string
     */
    public static String setToString(Set<String> set, String split) {
        StringBuffer buffer = new StringBuffer("");

        // Same join-and-trim as arrayToString, in the set's iteration order.
        if (set != null && set.size() > 0) {

            for (String item : set) {
                buffer.append(item).append(split);
            }

            if (split.length() > 0) {
                buffer.delete(buffer.length() - split.length(), buffer.length());
            }

        }

        return buffer.toString();

    }

    /**
     * Description：list to array
     */
    public static String[] listToArray(List<String> list) {
        // A null list throws NullPointerException.
        String[] temp = new String[list.size()];

        list.toArray(temp);

        return temp;
    }

    /**
     * 将字符串按固定长度用分隔符分割
     */
    public static String stringSpace(String s,int num,String split){
        StringBuffer sb = new StringBuffer();
        int start =0;
        // Running to s.length() inclusive lets the last full block be flushed; e.g. "12345678", 4,
        // " " gives "1234 5678". A final partial block shorter than num is appended after the loop.
        for(int i=0;i<s.length()+1;i++){
            // num must be positive: 0 makes i%num throw ArithmeticException on the first pass,
            // even for empty s.
            if(i%num==0&&i>0){

                int end = start+num;
                if(end>s.length()){
                    end = s.length();
                }
                sb.append(s.substring(start,end)).append(split);
                start = i;
            }
        }
        if(start<s.length()){
            sb.append(s.substring(start)).append(split);
        }
        // Removes only the last character, which is the whole trailing separator when split is one
        // character long; empty s gives "".
        if(sb.length()>0){
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }


    public static Map<String, String> jsonObjectToMap(String jsonString) {
        try {
            // Any failure, null or malformed text included, returns an empty map.
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObjectToMap(jsonObject);
        } catch (Exception e) {
            return new HashMap<>(0);
        }
    }

    public static Map<String, String> jsonObjectToMap(JSONObject jsonObject) {

        Map<String, String> map = new HashMap<>();
        String key, value;
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                key = keys.next();
                // optString turns non-string values into their string form; if an exception stops
                // the loop, the entries read so far are still returned.
                value = jsonObject.optString(key);
                map.put(key, value);
            }

        } catch (Exception e) {

        }
        return map;
    }

    public static void parseJSONArray(List<Long> list, JSONArray dishesListV2) {
        // Clears the caller's list first, so a null array leaves it empty; entries are appended in
        // array order, and non-numeric ones become 0.
        list.clear();

        if (dishesListV2 == null)
            return;

        try {
            for (int i = 0; i < dishesListV2.length(); i++) {
                list.add(dishesListV2.optLong(i));
            }
        } catch (Exception e) {

        }
    }


}
