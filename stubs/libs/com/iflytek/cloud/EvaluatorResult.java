// Stand-in for the iFlytek speech-evaluation (ISE) SDK, an outside cloud service that cannot be
// had. It lives in stubs/libs. The result of one evaluation as the SDK's XML text.
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
