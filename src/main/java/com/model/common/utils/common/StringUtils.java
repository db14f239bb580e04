/*
 * Small string helpers: null-safe emptiness, line splitting, trimmed text-field contents and
 * mobile-number checking.
 */
package com.model.common.utils.common;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Eleven digits, starting with 1 and then 3-9: 13812345678 matches, 12812345678 does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 按行拆分(更新日志等),去掉空行;null 得到空列表
     */
    public static List<String> StringToList(String s) {
        List<String> list = new ArrayList<>();
        if (isEmpty(s)) return list;
        // Splits on \n or \r\n and trims each line, so "a\r\n\n b " gives [a, b].
        for (String line : s.split("\\r?\\n")) {
            if (!line.trim().isEmpty()) list.add(line.trim());
        }
        return list;
    }

    /**
     * 输入框的内容,去掉首尾空白
     */
    public static String getEditString(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * 大陆手机号
     */
    public static boolean isValidatedPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
