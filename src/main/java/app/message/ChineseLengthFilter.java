/*
 * Limits an input field by a weighted length in which each character in the range U+4E00 to U+9FA5
 * counts as two and any other character counts as one. The filter measures the text that survives
 * the edit, adds the weight of the incoming text, and then accepts or drops the whole insertion.
 */
package app.message;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.lib.common.utils.Logger;

public class ChineseLengthFilter implements InputFilter {
    // 最大允许长度，每个汉字按两个字符计算
    public int maxLength;
    private Context context;
    public ChineseLengthFilter(int maxLength,Context context) {

        this.maxLength = maxLength;
        this.context = context;
    }
    // 正则表达式，匹配汉字字符
    public String chinesePattern = "[\\u4e00-\\u9fa5]";
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 计算当前文本框内容的实际长度
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
        int currentLength = countChineseChars(kept) + kept.length();
        // 计算输入内容的长度
        String input = source.subSequence(start, end).toString();
        int inputLength = countChineseChars(input) + input.length();
        // 如果当前长度加上输入长度超过最大长度，则返回空字符串，表示不允许输入
        if (currentLength + inputLength > maxLength) {
            Logger.show("最多输入16个英文字母或者8个汉字");
            // The insertion is rejected whole, not truncated. With maxLength 16, kept "你好" weighs
            // 4 and input "abcdefghijklm" weighs 13, for a total of 17, so nothing is added.
            return "";
        }
        // 否则，返回输入内容，表示允许输入
        return source;
    }



    // 计算字符串中汉字字符的个数
    private int countChineseChars(String str) {
        int count = 0;
        Pattern pattern = Pattern.compile(chinesePattern);
        Matcher matcher = pattern.matcher(str);
        // The pattern has no capture groups, so groupCount() is 0 and the inner loop runs once per
        // match, adding one for each matched character.
        while (matcher.find()) {
            // 如果匹配到汉字字符，则计数加一
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }
}
