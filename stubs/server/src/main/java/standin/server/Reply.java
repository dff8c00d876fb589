package standin.server;

/**
 * Part of the stand-in for the app's HTTP back-end (see StandInServer): the answer body, {code, msg, data}; 200 is
 * success.
 */
public final class Reply {
    public final int code;
    public final String msg;
    public final Object data;

    Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    static Reply ok(String msg, Object data) {
        return new Reply(200, msg, data);
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }
}
