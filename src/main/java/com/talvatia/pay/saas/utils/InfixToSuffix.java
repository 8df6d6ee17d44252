/*
 * Evaluates arithmetic text in two passes: Suffix splits an infix expression into number and
 * operator tokens and reorders them into postfix with an operator stack, and Cal folds that
 * postfix list into one BigDecimal result returned as text. Digits, '.', + - * / and parentheses
 * are recognised; any other character becomes a one-character operand token that Cal cannot parse.
 * Suffix edits the caller's StringBuilder in place.
 */
package com.talvatia.pay.saas.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class InfixToSuffix {
    //中缀表达式转后缀(对输入进行字符格式化)
    public static ArrayList Suffix(StringBuilder infix){
        //存放成功转换的后缀表达式
        ArrayList<String> listBuffer=new ArrayList<String>();
        //遍历字符串，如果字符是负号并且位于开头或前一个字符是(则在负号前添一个0
        for (int i = 0; i < infix.length(); i++) {
            // A minus at the start or right after '(' is unary, so a 0 is inserted before it:
            // "-3+2" becomes "0-3+2". The minus then sits at i+1 behind the '0', so the next
            // iteration leaves it alone.
            if(infix.charAt(i)=='-'&&(i==0||infix.charAt(i-1)=='(')){
                infix.insert(i,'0');
            }
        }
        //存放当前正在拼接的数字
        StringBuilder stringBulider = new StringBuilder();
        //存放分离后的数字与操作符
        List<String> temp=new ArrayList<>();
        //遍历字符串，将操作符分离，并把操作符与数字都添加到temp中
        //也就是将输入的字符串变成分离后的字符串数组,为进行后缀转换做准备
        for (int i = 0; i < infix.length(); i++) {
            if (('0'<=infix.charAt(i)&&'9'>=infix.charAt(i))||infix.charAt(i)=='.'){
                // A number starting with '.' gets a leading 0, so ".5" is read as "0.5".
                if(infix.charAt(i)=='.'&&stringBulider.length()==0){
                    stringBulider.append(0);
                    stringBulider.append(infix.charAt(i));
                }else {
                    stringBulider.append(infix.charAt(i));
                }
                // The last character has no operator after it to flush the number, so it is
                // flushed here.
                if(i==infix.length()-1){
                    temp.add(stringBulider.toString());
                }
            }else{
                if (stringBulider.length()!=0){
                    temp.add(stringBulider.toString());
                }
                temp.add(String.valueOf(infix.charAt(i)));
                stringBulider.delete(0,stringBulider.length());
            }
        }
        //打印至控制台进行调试
        for (String integer : temp) {
            System.out.print(integer + " ");
        }
        System.out.println();


        //中缀表达式转后缀
        Stack<String> stack = new Stack<>();
        //操作符优先级，数值越小优先级越高
        Map<Character, Integer> priorityRelation = new HashMap<>();
        priorityRelation.put('(', 0);
        priorityRelation.put(')', 0);
        priorityRelation.put('*', 1);
        priorityRelation.put('/', 1);
        priorityRelation.put('+', 2);
        priorityRelation.put('-', 2);
        // Operands go straight to the output, and a lower priority value binds tighter: for
        // "2+3*4", '*' (1) is pushed above '+' (2) and the final drain emits "2 3 4 * +".
        for (String s : temp) {
            switch (s) {
                case "*":
                case "/":
                case "+":
                case "-":
                case "(":
                case ")":
                    if (stack.size() == 0) stack.push(s);
                    else {
                        // A closing parenthesis pops operators to the output until '(' and then
                        // discards that '('.
                        if(s.equals(")")){
                            if(stack.empty()){
                                break;
                            }
                            while(!stack.peek().equals("(")){
                                listBuffer.add(stack.pop());
                                if (stack.empty()){
                                    break;
                                }
                            }
                            if(!stack.empty()){
                                if((stack.peek()).equals("(")){
                                    stack.pop();
                                }
                            }
                        }
                        else if(s.equals("(")){
                            stack.push(s);
                        }
                        else{
                            if(stack.peek().charAt(0)=='('){
                                stack.push(s);
                            }
                            else if (priorityRelation.get(s.charAt(0)) < priorityRelation.get(stack.peek().charAt(0))) {
                                stack.push(s);
                            } else {
                                // Pops while the stacked operator binds as tight or tighter,
                                // stopping at '(' or an empty stack; popping equal priority keeps
                                // left-to-right order, so "8-3-2" becomes "8 3 - 2 -".
                                while(priorityRelation.get(s.charAt(0)) >= priorityRelation.get(stack.peek().charAt(0))) {
                                    listBuffer.add(stack.pop());
                                    if (stack.empty()){
                                        break;
                                    }else if((stack.peek()).equals("(")){
                                        break;
                                    }
                                }
                                stack.push(s);
                            }
                        }
                    }
                    break;
                default:
                    listBuffer.add(s);
            }
        }
        while (!stack.empty()) {
            listBuffer.add(stack.pop());
        }
        return listBuffer;
    }

    //后缀表达式计算
    public static String Cal(ArrayList postfix){
        //获取后缀长度
        int len=postfix.size();
        //    数组大小等于后缀长度
        String nums[]=new String[len];
        //给新数组实例化赋值
        for (int i = 0; i < postfix.size(); i++) {
            // Each entry is cast to String, so the list must hold only strings, as Suffix returns.
            nums[i]=((String) postfix.get(i));
        }
        //通过栈来完成计算
        int top;
        Stack<String> stack = new Stack<String>();
        for(int i=0;i<len;i++){
            switch (nums[i]){
                case "+":
                    // remove(size-2) takes the left operand, and the same index then holds the
                    // right one: for [8, 3], "-" removes 8, then 3, and pushes 5.
                    top = stack.size();
                    stack.add(new BigDecimal(stack.remove(top-=2)).add(new BigDecimal(stack.remove(top))).stripTrailingZeros().toString());
                    break;
                case "-":
                    top = stack.size();
                    stack.add(new BigDecimal(stack.remove(top-=2)).subtract(new BigDecimal(stack.remove(top))).stripTrailingZeros().toString());
                    break;
                case "*":
                    top = stack.size();
                    stack.add(new BigDecimal(stack.remove(top-=2)).multiply(new BigDecimal(stack.remove(top))).stripTrailingZeros().toString());
                    break;
                case "/":
                    top = stack.size();
                    // Division keeps 10 decimal places, rounding half up, so 1/3 gives
                    // 0.3333333333; a zero divisor throws ArithmeticException.
                    stack.add(new BigDecimal(stack.remove(top-=2)).divide(new BigDecimal(stack.remove(top)),10,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toString());
                    break;
                default:
                    stack.add(nums[i]);
            }
        }
        if(stack.size()==1){
            // stripTrailingZeros can leave exponent form, such as "1E+2" for 100; shorter results
            // are turned back into plain digits, while longer ones go through double and may keep
            // an exponent.
            if(stack.get(0).length()<30){
                return  new BigDecimal(stack.get(0)).toPlainString();
            }
            return Double.valueOf(stack.get(0))+"";
        }else{
            // Reached when the stack does not end with exactly one value, such as for empty input.
            return  "运算失败";
        }
    }
}
