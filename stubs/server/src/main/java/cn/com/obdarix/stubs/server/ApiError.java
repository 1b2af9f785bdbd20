// Part of the stand-in for the app's REST server (stubs/server), written from the app's callers.
// An error envelope: handlers throw it, StubServer turns it into {"errorCode": code, "errorDesc": msg}.
package cn.com.obdarix.stubs.server;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    static final int NO_DATA = 5;            // the app treats 5 as "no data / end of list"
    static final int BAD_SIGN = 10001;       // verify missing or wrong
    static final int NOT_LOGGED_IN = 10002;  // token empty or unknown
    static final int MISSING = 10003;        // required parameter missing
    static final int BAD_PARAM = 10010;      // parameter out of range / malformed
    static final int NOT_FOUND = 10404;      // unknown endpoint
    static final int PHONE_UNKNOWN = 10101, PHONE_TAKEN = 10102, OLD_PHONE_WRONG = 10103, PASSWORD_WRONG = 10104,
            CODE_WRONG = 10105, PHONE_FORMAT = 10106, PASSWORD_FORMAT = 10107, SAME_PHONE = 10109,
            NO_FILE = 10112, SCHOOL_UNKNOWN = 10113,
            NEW_PHONE_TAKEN = 10124,         // the app checks it (AuthCodeViewModel)
            BIND_PHONE_NEEDED = 11016,       // the app checks it (LoginViewModel)
            TP_TAKEN = 11017;
    static final int BOOK_UNKNOWN = 10201, ITEM_UNKNOWN = 10202, NOT_OWNER = 10203,
            ALREADY_COLLECTED = 20001, NOT_COLLECTED = 20002 /* the app checks it */, ALREADY_PRAISED = 20003;
    static final int SUBJECT_UNKNOWN = 10301, CERT_PENDING = 10302;
    static final int NO_ATTEMPTS = 10402;
    static final int NOT_MEMBER = 10501, TASK_CLOSED = 10502, LECTURER_ONLY = 10503, VIDEO_UNKNOWN = 10504;
    static final int QR_INVALID = 10701;
    static final int NO_POINTS = 12001;

    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    static ApiError noData() {
        return new ApiError(NO_DATA, "暂无数据");
    }
}
