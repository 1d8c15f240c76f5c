/*
 * Carrier for every event the app posts through the bus. All indexed handlers take this one type,
 * so the bus cannot tell events apart by type, and name, code, message and payload are the only
 * way a receiver can tell one event from another.
 */
package app.event;

/**
 * EventBus 中的传递的消息对象
 */
public class EventMessage {

    //消息类型
    private String name;
    //消息内容
    private String message;
    //Code  [根据code区分]
    private int code;
    //附带的数据
    private Object payload;


    /**
     * Leaves name and message null and code 0. The overloads that omit code or payload leave them
     * at 0 and null in the same way.
     */
    public EventMessage() {
        super();
    }

    public EventMessage(String name, String message) {
        super();
        this.name = name;
        this.message = message;
    }

    public EventMessage(String name, String message, int code) {
        super();
        this.name = name;
        this.message = message;
        this.code = code;
    }

    public EventMessage(String name, String message, int code, Object payload) {
        super();
        this.name = name;
        this.message = message;
        this.code = code;
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
