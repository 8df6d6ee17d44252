/*
 * Event-bus payload whose what field holds a MessageType code naming the event.
 */
package com.talvatia.pay.baselibrary.Messaage;

public class BaseMessage {
    public int what;

    public BaseMessage(){}

    public BaseMessage(int what)
    {
        this.what=what;
    }


}
