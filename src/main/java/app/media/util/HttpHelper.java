/*
 * Wraps OkHttp for HEAD probes that return selected headers and for GET and POST calls that return
 * the body text. Each call builds a request with the caller's headers, executes it synchronously
 * on one of two shared clients, reads what it needs, then closes the response through
 * closeResponse. Exceptions are swallowed: header probes return whatever was gathered before the
 * failure, body calls return "". Since execute blocks, Android will refuse these calls on the main
 * thread.
 */
package app.media.util;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.LogMessageSupplier;
import unnamed.LogMessageSupplier2;
import unnamed.LogMessageSupplier3;

public final class HttpHelper {
    public static final HttpHelper instance = new HttpHelper();
    public static Logger logger = new Logger("HttpUtil");
    public static final String HEADER_CONTENT_LENGTH = "Content-Length";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_CONTENT_DISPOSITION = "Content-Disposition";
    /**
     * Not a real HTTP header: fetchHeaders uses this name as the key of its own success and
     * message summary.
     */
    public static final String HEADER_CONTENT_ERROR = "Content-ERROR";
    /**
     * Aliases carrying the same values as the three header names above.
     */
    public static final String CONTENT_LENGTH = HEADER_CONTENT_LENGTH;
    public static final String CONTENT_DISPOSITION = HEADER_CONTENT_DISPOSITION;
    public static final String CONTENT_ERROR = HEADER_CONTENT_ERROR;
    /**
     * Both clients use the same 10 s timeouts and differ only in retryOnConnectionFailure. HEAD requests go
     * through plainClient, GET and POST through retryingClient.
     */
    public static final OkHttpClient retryingClient;
    public static final OkHttpClient plainClient;

    /**
     * Returns an unfinished builder with only the URL and headers, so the caller picks the method;
     * null headers adds none. Builder.url throws IllegalArgumentException for a URL that isn't
     * http or https, which the catch blocks in get and post swallow.
     */
    public final Request.Builder createRequest(String url, HashMap<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
                // Each header entry is logged, values included.
                logger.log(new LogMessageSupplier2(LogMessageSupplier2.CREATE_BUILDER_HEADS, entry));
            }
        }

        return builder;
    }

    /**
     * Sends a HEAD request and returns a map with Content-Type, Content-Disposition trimmed to
     * what follows filename=, Content-Length defaulting to "0", and Content-ERROR holding the
     * status summary. If anything throws, the map holds only the entries put before that point,
     * possibly none.
     */
    public final HashMap<String, String> fetchHeaders(String url, HashMap<String, String> headers) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        } else if (headers == null) {
            Intrinsics.checkNotNullParameter(headers, "headers");
            throw null;
        } else {
            logger.log(new LogMessageSupplier2(LogMessageSupplier2.HTTP_CONTENT_START, url));
            // The map sits in an ObjectRef that is also handed to the log message at the end.
            Ref.ObjectRef result = new Ref.ObjectRef();
            result.element = new HashMap();

            try {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }

                requestBuilder.method("HEAD", null);
                Request request = requestBuilder.build();
                // Synchronous call on plainClient, which doesn't retry after a connection failure.
                Response response = plainClient.newCall(request).execute();
                String typeHeader = response.header("Content-Type");
                if (typeHeader == null) {
                    typeHeader = "";
                }

                ((HashMap) result.element).put("Content-Type", typeHeader);
                String disposition = response.header("Content-Disposition");
                if (disposition == null) {
                    disposition = "";
                }

                Intrinsics.checkNotNullExpressionValue(disposition, "it");
                // The search is case-sensitive, and pos > 0 rather than >= 0, so a header that
                // begins with filename= is kept whole; "attachment; filename=a.mp4" becomes
                // "a.mp4", with any quotes left in.
                int pos = StringsKt.indexOf(disposition, "filename=", 0, false);
                if (pos > 0) {
                    // 9 is the length of "filename=", so the substring starts at the name itself.
                    disposition = disposition.substring(pos + 9);
                    Intrinsics.checkNotNullExpressionValue(disposition, "(this as java.lang.String).substring(startIndex)");
                }

                ((HashMap) result.element).put("Content-Disposition", disposition);
                String lengthHeader = response.header("Content-Length");
                if (lengthHeader == null) {
                    // A missing length is reported as "0", the same as an empty body.
                    lengthHeader = "0";
                }

                ((HashMap) result.element).put("Content-Length", lengthHeader);
                StringBuilder status = new StringBuilder().append("succeed=");
                Intrinsics.checkNotNullExpressionValue(response, "response");
                int code = response.code();
                // Only codes 200 to 299 count as success, e.g. 404 gives "succeed=false message="
                // followed by the response message.
                boolean succeed = code >= 200 && code < 300;
                ((HashMap) result.element).put("Content-ERROR", status.append(succeed).append(" message=").append(response.message()).toString());
                closeResponse(response);
            } catch (Exception ignored) {
            }

            // Logged whether or not the request succeeded.
            logger.log(new LogMessageSupplier3(20, result, url));
            return (HashMap) result.element;
        }
    }

    /**
     * Sends a HEAD request and returns the content type and the length as a long, defaulting to
     * ("", 0). A missing length becomes 0; a non-numeric one such as "abc" makes parseLong throw,
     * which leaves the length at 0 but keeps the type already read.
     */
    public final Pair<String, Long> fetchContentInfo(String url, HashMap<String, String> headers) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        } else if (headers == null) {
            Intrinsics.checkNotNullParameter(headers, "headers");
            throw null;
        } else {
            logger.log(new LogMessageSupplier2(LogMessageSupplier2.HTTP_CONTENT_LENGTH_START, url));
            String contentType = "";
            long contentLength = 0L;

            try {
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }

                requestBuilder.method("HEAD", null);
                Request request = requestBuilder.build();
                Response response = plainClient.newCall(request).execute();
                String lengthHeader = response.header("Content-Length");
                if (lengthHeader == null) {
                    lengthHeader = null;
                }

                if (lengthHeader == null) {
                    lengthHeader = "0";
                }

                Intrinsics.checkNotNullExpressionValue(lengthHeader, "response.header(CONTENT_LENGTH) ?: \"0\"");
                String typeHeader = response.header("Content-Type");
                if (typeHeader == null) {
                    typeHeader = null;
                }

                if (typeHeader == null) {
                    typeHeader = contentType;
                }

                contentType = typeHeader;
                Intrinsics.checkNotNullExpressionValue(response, "response");
                closeResponse(response);
                // Parsed after the response is closed, since the header value was already copied
                // out.
                contentLength = Long.parseLong(lengthHeader);
            } catch (Exception ignored) {
            }

            return new Pair<>(contentType, contentLength);
        }
    }

    /**
     * GET through retryingClient that returns the whole body as text. The status is not checked,
     * so a 404 returns its error body; any exception gives "".
     */
    public final String get(String url, HashMap<String, String> headers) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        } else {
            logger.log(new LogMessageSupplier2(LogMessageSupplier2.GET_START, url));
            String content = "";
            try {
                OkHttpClient client = retryingClient;
                Intrinsics.checkNotNullExpressionValue(client, "mOkHttpClient");
                Request.Builder requestBuilder = createRequest(url, headers);
                requestBuilder.method("GET", null);
                Response response = client.newCall(requestBuilder.build()).execute();
                Intrinsics.checkNotNullExpressionValue(response, "response");
                content = readResponseBody(response);
                closeResponse(response);
            } catch (Exception ignored) {
            }
            return content;
        }
    }

    /**
     * POSTs formFields as an application/x-www-form-urlencoded body; null formFields sends an
     * empty form. A null name or value throws NullPointerException, which the catch swallows, so
     * nothing is sent and "" is returned.
     */
    public final String post(String url, HashMap<String,String> formFields, HashMap<String,String> headers) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        } else {
            // The URL and every form field are logged.
            logger.log(new LogMessageSupplier3(21, url, formFields));
            String content = "";

            try {
                List<String> names = new ArrayList<>();
                List<String> values = new ArrayList<>();

                if (formFields != null) {
                    for (Map.Entry<String, String> entry : formFields.entrySet()) {
                        String name = entry.getKey();
                        String value = entry.getValue();
                        if (name == null) {
                            throw new NullPointerException("name == null");
                        }
                        if (value == null) {
                            throw new NullPointerException("value == null");
                        }
                        // Names and values stay in two index-aligned lists; formBody encodes them
                        // with the same character set.
                        names.add(name);
                        values.add(value);
                        logger.log(new LogMessageSupplier2(LogMessageSupplier2.POST_FORM_ADD, entry));
                    }
                }

                FormBody body = formBody(names, values);
                OkHttpClient client = retryingClient;
                Intrinsics.checkNotNullExpressionValue(client, "mOkHttpClient");
                Request.Builder requestBuilder = createRequest(url, headers);
                requestBuilder.method("POST", body);
                Response response = client.newCall(requestBuilder.build()).execute();
                Intrinsics.checkNotNullExpressionValue(response, "response");
                content = readResponseBody(response);
                closeResponse(response);
            } catch (Exception ignored) {
            }

            return content;
        }
    }

    /**
     * Closes the response, then the body, its source, a reader over it and its byte stream. Any
     * throwable escapes unwrapped through rethrow and reaches the caller's catch block.
     */
    public final void closeResponse(Response response) {
        try {
            if (response == null) {
                Intrinsics.checkNotNullParameter(response, "$this$releaseAll");
                throw null;
            }
            response.close();
            ResponseBody body = response.body();
            if (body != null) {
                logger.log(LogMessageSupplier.releaseId);
                body.close();
                body.source().close();
                Reader reader = body.charStream();
                // The fallback reader decodes with the body's declared charset, or with UTF-8 when
                // none is declared or the name is not supported.
                if (reader == null) {
                    okio.BufferedSource source = body.source();
                    MediaType mediaType = body.contentType();
                    Charset charset = StandardCharsets.UTF_8;
                    if (mediaType != null) {
                        try {
                            String charsetName = mediaType.charset() != null ? mediaType.charset().name() : null;
                            if (charsetName != null) {
                                charset = Charset.forName(charsetName);
                            }
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                    reader = new InputStreamReader(source.inputStream(), charset);
                }
                reader.close();
                body.byteStream().close();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * body.string() reads the entire body into memory and decodes it by the declared charset,
     * UTF-8 by default; a response with no body gives "".
     */
    public final String readResponseBody(Response response) throws java.io.IOException {
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "$this$responseContent");
            throw null;
        }
        String content;
        ResponseBody body = response.body();
        if (body == null || (content = body.string()) == null) {
            content = "";
        }

        if (body != null) {
            body.close();
        }

        return content;
    }

    /**
     * These three getters return the same names as the constants above.
     */
    public final String getDispositionHeaderName() {
        return "Content-Disposition";
    }

    public final String getErrorHeaderName() {
        return "Content-ERROR";
    }

    public final String getLengthHeaderName() {
        return "Content-Length";
    }

    // The url-encoded form of the index-aligned names and values.
    private static FormBody formBody(List<String> names, List<String> values) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < names.size(); i++) {
            builder.add(names.get(i), values.get(i));
        }
        return builder.build();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The connect timeout is left at OkHttp's default; only the read and write timeouts are
        // set.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        // Lets OkHttp quietly retry a request after a connection problem, such as a stale pooled
        // connection.
        builder.retryOnConnectionFailure(true);
        retryingClient = builder.build();
        builder = new OkHttpClient.Builder();
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        // HEAD probes through this client fail at once instead of retrying.
        builder.retryOnConnectionFailure(false);
        plainClient = builder.build();
    }
}
