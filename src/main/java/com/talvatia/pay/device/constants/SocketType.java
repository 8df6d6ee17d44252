/*
 * Integer message-type codes exchanged over sockets for server checks, connection setup, byte
 * requests and ticket model/state.
 */
package com.talvatia.pay.device.constants;

public interface SocketType {

    int CLIENT_REQ_CHECK_SERVER = 100;
    int SERVER_RSP_CHECK = 101;
    int OTHER_CLIENT_START_SERVER = 102;
    int CLIENT_CONNECT_INIT = 103;

    int CLIENT_REQ_BYTE = 200;

    int CLIENT_REQ_TICKET_MODEL = 201;
    int SERVER_RSP_TICKET_STATE = 202;

}
