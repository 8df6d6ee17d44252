/*
 * Evaluates arithmetic typed as text in two steps. Suffix turns an infix expression with +, -, ×,
 * / and parentheses into a postfix token list, and Cal evaluates that list with BigDecimal. Suffix
 * first turns a minus after '(' into a subtraction from 0, then splits the text into number and
 * operator tokens, then reorders them with an operator stack. Cal expects Suffix's output and
 * returns the result as a plain string, or a translated failure text when the tokens don't reduce
 * to one value.
 */
package com.talvatia.pay.dialog.utils;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class InfixToSuffix {


    /**
     * 将中缀转换成后缀表达式
     */

    public static ArrayList Suffix(StringBuilder line) {
        // 如果 - 在括号内 前面加0处理   eg( -2)
        for (int i = 1; i < line.length(); i++) {
            // Inserting '0' makes "(-2" read as "(0-2", a binary subtraction. The caller's builder
            // is changed in place. The next index then holds the '-' after the new '0', so the
            // insert doesn't repeat.
            if (line.charAt(i) == '-' && line.charAt(i - 1) == '(') {
                line.insert(i, '0');
            }
        }

        StringBuilder tempNumber = new StringBuilder();
        List<String> list = new ArrayList<String>();
        ArrayList<String> datas = new ArrayList<>();
        // 拆分数字与符号
        for (int i = 0; i < line.length(); i++) {
            if (((line.charAt(i) >= '0') && (line.charAt(i) <= '9')) || line.charAt(i) == '.') {
                // 当单独碰到. 补0
                if (line.charAt(i) == '.' && tempNumber.length() == 0) {
                    tempNumber.append(0);
                    tempNumber.append(line.charAt(i));
                } else {
                    tempNumber.append(line.charAt(i));
                }
                // Digits are flushed only when an operator follows, so a number at the end of the
                // string is flushed here.
                if (i == line.length() - 1) { // 剩最后一个字符
                    list.add(tempNumber.toString());
                }
            } else {
                if (tempNumber.length() != 0) { // 保存数字部分
                    list.add(tempNumber.toString());
                }
                list.add(String.valueOf(line.charAt(i))); // 符号
                tempNumber.delete(0, tempNumber.length()); // 初始化
            }
        }
        // 打印
        for (String val : list) {
            System.out.print(val + " ");
        }
        System.out.println();

        Stack<String> s = new Stack<String>();
        Map<Character, Integer> map = new HashMap<>();
        // Lower numbers bind tighter: × and / are 1, + and - are 2. Parentheses are 0 but are
        // handled apart from the comparison.
        map.put('(', 0);
        map.put(')', 0);
        map.put('×', 1);
        map.put('/', 1);
        map.put('+', 2);
        map.put('-', 2);
        for (String val : list) {
            if (val.equals("×") || val.equals("/") || val.equals("+") || val.equals("-") || val.equals("(") || val.equals(")")) { // 如果是操作符
                {
                    // 往运算栈中存
                    //初始化 就直接添加
                    if (s.size() == 0) {
                        {
                            s.push(val);
                        }
                    }
                    // 要把()之间的添加给结果 不添加到运算栈中
                    else if (val.equals(")")) {
                        // Pops operators to the output until the matching '(' is reached, and then
                        // discards it. The loop also stops if the stack empties.
                        if (!s.empty()) {
                            while (true) {
                                if (s.peek().equals("(")) {
                                    if (!s.empty()) {
                                        s.pop();
                                    }
                                    break;
                                } else {
                                    //将操作符添加到结果中
                                    datas.add(s.pop());
                                }
                                if (s.empty()) {
                                    break;
                                }
                            }
                        }
                    }
                    //添加(
                    else if (val.equals("(")) {
                        //运算栈添加(
                        s.push(val);
                    }
                    //同比较优先级 规则
                    else {
                        if (s.peek().charAt(0) != '(') {
                            // An operator that binds tighter than the top is pushed over it. For
                            // 1+2×3, × (1) beats + (2) and is pushed, and the end pops × then +,
                            // giving 1 2 3 × +.
                            if (map.get(val.charAt(0)) < map.get(s.peek().charAt(0))) {
                                {
                                    s.push(val);
                                }
                            } else {
                                {
                                    //循环同比较优先级
                                    while (map.get(val.charAt(0)) >= map.get(s.peek().charAt(0))) {
                                        // Equal or tighter tops are popped first, which keeps
                                        // equal ranks left to right: 6-2-1 gives 6 2 - 1 -.
                                        datas.add(s.pop());
                                        if (s.empty() || s.peek().equals("(")) {
                                            break;
                                        }
                                    }
                                    s.push(val);

                                }
                            }
                        } else {
                            s.push(val);
                        }

                    }
                }
            } else {
                // 往结果栈存
                datas.add(val);
            }
        }
        // The remaining operators go to the output last, top first.
        while (!s.empty()) {
            datas.add(s.pop());
        }
        return datas;
    }

    // 运算
    public static String Cal(ArrayList datas) {
        // Each element is cast to String; any other element type throws ClassCastException here.
        String[] values = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            values[i] = (String) datas.get(i);
        }
        List<String> stack = new ArrayList<>();
        // Operands are pushed as strings. Each operator removes the two top entries and pushes its
        // result.
        for (String s : values) {
            int size = stack.size();
            // 依次取出栈顶的两个操作数
            switch (s) {
                case "+":
                    // remove(size - 2) runs twice. The first call takes the left operand and
                    // shifts the right one into that index, so the second call takes the right
                    // operand. For 6 2 - the result is 4. With fewer than two operands, remove
                    // throws IndexOutOfBoundsException.
                    stack.add(new BigDecimal(stack.remove(size - 2)).add(new BigDecimal(stack.remove(size - 2))).stripTrailingZeros().toString());
                    break;
                case "-":
                    stack.add(new BigDecimal(stack.remove(size - 2)).subtract(new BigDecimal(stack.remove(size - 2))).stripTrailingZeros().toString());
                    break;
                case "×":
                    stack.add(new BigDecimal(stack.remove(size - 2)).multiply(new BigDecimal(stack.remove(size - 2))).stripTrailingZeros().toString());
                    break;
                case "/":
                    // Division keeps 10 decimal places with half-up rounding before trailing zeros
                    // are stripped, so 1/3 gives 0.3333333333. A zero divisor throws
                    // ArithmeticException.
                    stack.add(new BigDecimal(stack.remove(size - 2)).divide(new BigDecimal(stack.remove(size - 2)), 10, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toString());
                    break;
                default:
                    stack.add(s);
            }
        }
        if (stack.size() == 1) {
            // Intermediate results can be in exponent form; for example, 5+5 strips to 1E+1, and
            // toPlainString turns that back into 10. Strings of 30 or more characters go through
            // double instead, which keeps about 17 significant digits and may use exponent
            // notation.
            if (stack.get(0).length() < 30) {
                return new BigDecimal(stack.get(0)).toPlainString();
            } else {
                return String.valueOf((Double.valueOf(stack.get(0))).doubleValue());
            }
        } else {
            // Reached when the tokens don't reduce to exactly one value, such as an empty list or
            // two operands with no operator.
            return I18nUtils.getString(R.string.yun_suan_shi_bai);
        }
    }
}
