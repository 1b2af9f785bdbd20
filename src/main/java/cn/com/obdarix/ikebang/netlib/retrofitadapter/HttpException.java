/*
 * Deprecated subclass of Retrofit's HttpException that only forwards the failed response.
 */
package cn.com.obdarix.ikebang.netlib.retrofitadapter;

import retrofit2.Response;

@Deprecated
public final class HttpException extends retrofit2.HttpException {

    public HttpException(Response<?> response) {
        super(response);
    }
}
