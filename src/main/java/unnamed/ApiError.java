/*
 * Turns a network failure into an integer code and message pair that callers can read and change.
 * fromVolleyError keeps the code and message of a YGServerError and maps every other failure to
 * code -1 with an empty message. Each method reads the clock before and after its work, and prints
 * the elapsed milliseconds with a decoded suffix only when that gap exceeds a fixed threshold. The
 * value returned is taken before this check and is not affected by it.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ApiError {

    /**
     * Holds the server-supplied code, or -1 when the failure was not a YGServerError.
     */
    private int errorCode;

    private String errorMessage;

    public ApiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static ApiError fromVolleyError(VolleyError e) {
        long startTime = System.currentTimeMillis();
        // A null e fails instanceof, so it also gets code -1.
        if (e instanceof YGServerError) {
            // The message comes from the throwable itself, so it may be null.
            ApiError apiError = new ApiError(((YGServerError) e).getErrorCode(), e.getMessage());
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1713165074668L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiError;
        } else {
            ApiError apiError = new ApiError(-1, "");
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1713165074668L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiError;
        }
    }

    public String getErrorMessage() {
        long startTime = System.currentTimeMillis();
        String result = errorMessage;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1713165074668L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns errorCode; in this class it is the only way to read that field.
     */
    public int getErrorCode2() {
        long startTime = System.currentTimeMillis();
        int result = errorCode;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1713165074668L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No check is made, so a null argument replaces the message as is.
     */
    public void setErrorMessage(String errorMessage) {
        long startTime = System.currentTimeMillis();
        this.errorMessage = errorMessage;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1713165074668L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setErrorCode(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1713165074668L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
