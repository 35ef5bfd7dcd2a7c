package app.media.util;

import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import u2.q0;
import u2.r0;
import u2.u0;
import u2.w0;
import u2.x0;

import unnamed.LogMessageSupplier;
import unnamed.LogMessageSupplier2;
import unnamed.LogMessageSupplier3;

public final class HttpHelper {
    public static final HttpHelper instance = new HttpHelper();
    public static Logger logger = new Logger("HttpUtil");
    /**
     * These names double as keys of the map fetchHeaders returns. Content-ERROR is not a response
     * header but the status summary fetchHeaders builds.
     */
    public static final String HEADER_CONTENT_LENGTH = "Content-Length";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_CONTENT_DISPOSITION = "Content-Disposition";
    public static final String HEADER_CONTENT_ERROR = "Content-ERROR";
    /**
     * Both clients use the same 10 s timeouts and differ only in builder flag w. HEAD requests go
     * through plainClient, GET and POST through retryingClient.
     */
    public static final u2.l0 retryingClient;
    public static final u2.l0 plainClient;

    /**
     * Returns the builder unbuilt so callers can set the method. Null headers add none, and every
     * header entry is logged.
     */
    public final q0 createRequest(String url, HashMap<String, String> headers) {
        q0 builder = new q0();
        builder.a(url);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.c.a(entry.getKey(), entry.getValue());
                logger.log(new LogMessageSupplier2(56, entry));
            }
        }

        return builder;
    }

    /**
     * Sends a HEAD request and returns Content-Type ("" if absent), Content-Disposition,
     * Content-Length ("0" if absent) and Content-ERROR. On any failure the map holds only the
     * entries filled so far, possibly none.
     */
    public final HashMap<String, String> fetchHeaders(String url, HashMap<String, String> headers) {
        if (url == null) {
            k2.s.a.a("url");
            throw null;
        } else if (headers == null) {
            k2.s.a.a("headers");
            throw null;
        } else {
            logger.log(new LogMessageSupplier2(57, url));
            p2.v.c.t result = new p2.v.c.t();
            result.a = new HashMap();

            try {
                q0 requestBuilder = new q0();
                requestBuilder.a(url);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    requestBuilder.c.a(entry.getKey(), entry.getValue());
                }

                requestBuilder.a("HEAD", null);
                r0 request = requestBuilder.a();
                u0 response = plainClient.a(request).a();
                String typeHeader = response.i.a("Content-Type");
                if (typeHeader == null) {
                    typeHeader = "";
                }

                ((HashMap) result.a).put("Content-Type", typeHeader);
                String it = response.i.a("Content-Disposition");
                if (it == null) {
                    it = "";
                }

                k2.s.a.a(it, "it");
                // pos + 9 skips the nine characters of "filename=", so any quotes around the name
                // are kept. A pos of 0 or below keeps the header whole.
                int pos = p2.a0.o.a(it, "filename=", 0, false, 6);
                if (pos > 0) {
                    it = it.substring(pos + 9);
                    k2.s.a.a((Object) it, "(this as java.lang.String).substring(startIndex)");
                }

                ((HashMap) result.a).put("Content-Disposition", it);
                String lengthHeader = response.i.a("Content-Length");
                if (lengthHeader == null) {
                    lengthHeader = "0";
                }

                ((HashMap) result.a).put("Content-Length", lengthHeader);
                StringBuilder status = new StringBuilder().append("succeed=");
                k2.s.a.a((Object) response, "response");
                int code = response.f;
                // Only codes 200 to 299 count as success, e.g. 404 gives "succeed=false message="
                // followed by response.g.
                boolean succeed = code >= 200 && code < 300;
                ((HashMap) result.a).put("Content-ERROR", status.append(succeed).append(" message=").append(response.g).toString());
                closeResponse(response);
            } catch (Exception ignored) {
            }

            logger.log(new LogMessageSupplier3(20, result, url));
            return (HashMap) result.a;
        }
    }

    /**
     * Sends a HEAD request and returns (Content-Type, Content-Length), or ("", 0) on failure. The
     * type is stored before the length is parsed, so a non-numeric length still returns the type,
     * paired with 0.
     */
    public final p2.g<String, Long> fetchContentInfo(String url, HashMap<String, String> headers) {
        if (url == null) {
            k2.s.a.a("url");
            throw null;
        } else if (headers == null) {
            k2.s.a.a("headers");
            throw null;
        } else {
            logger.log(new LogMessageSupplier2(58, url));
            String contentType = "";
            long contentLength = 0L;

            try {
                q0 requestBuilder = new q0();
                requestBuilder.a(url);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    requestBuilder.c.a(entry.getKey(), entry.getValue());
                }

                requestBuilder.a("HEAD", null);
                r0 request = requestBuilder.a();
                u0 response = plainClient.a(request).a();
                String lengthHeader = response.i.a("Content-Length");
                if (lengthHeader == null) {
                    lengthHeader = null;
                }

                if (lengthHeader == null) {
                    lengthHeader = "0";
                }

                k2.s.a.a((Object) lengthHeader, "response.header(CONTENT_LENGTH) ?: \"0\"");
                String typeHeader = response.i.a("Content-Type");
                if (typeHeader == null) {
                    typeHeader = null;
                }

                if (typeHeader == null) {
                    typeHeader = contentType;
                }

                contentType = typeHeader;
                contentLength = Long.parseLong(lengthHeader);
                k2.s.a.a((Object) response, "response");
                closeResponse(response);
            } catch (Exception ignored) {
            }

            return new p2.g<>(contentType, contentLength);
        }
    }

    /**
     * Sends a GET through retryingClient and returns the body text, or "" on any failure. The
     * status code is not checked, so an error response's body is returned like any other.
     */
    public final String get(String url, HashMap<String, String> headers) {
        if (url == null) {
            k2.s.a.a("url");
            throw null;
        } else {
            logger.log(new LogMessageSupplier2(59, url));
            String content = "";
            try {
                u2.l0 client = retryingClient;
                k2.s.a.a((Object) client, "mOkHttpClient");
                q0 requestBuilder = createRequest(url, headers);
                requestBuilder.a("GET", null);
                u0 response = client.a(requestBuilder.a()).a();
                k2.s.a.a((Object) response, "response");
                content = readResponseBody(response);
                closeResponse(response);
            } catch (Exception ignored) {
            }
            return content;
        }
    }

    /**
     * Sends a form POST through retryingClient. A null formFields sends an empty form. A null name
     * or value throws inside the try, so no request is sent and "" is returned.
     */
    public final String post(String url, HashMap<String,String> formFields, HashMap<String,String> headers) {
        if (url == null) {
            k2.s.a.a("url");
            throw null;
        } else {
            logger.log(new LogMessageSupplier3(21, url, formFields));
            String content = "";

            try {
                List<String> names = new ArrayList<>();
                List<String> values = new ArrayList<>();

                if (formFields != null) {
                    for (Map.Entry<String, String> entry : formFields.entrySet()) {
                        String nameStr = entry.getKey();
                        String valueStr = entry.getValue();
                        if (nameStr == null) {
                            throw new NullPointerException("name == null");
                        }
                        if (valueStr == null) {
                            throw new NullPointerException("value == null");
                        }
                        // Names and values are converted with the same character set, keeping the
                        // two lists index-aligned.
                        names.add(u2.g0.a(nameStr, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
                        values.add(u2.g0.a(valueStr, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
                        logger.log(new LogMessageSupplier2(60, entry));
                    }
                }

                u2.b0 body = new u2.b0(names, values);
                u2.l0 client = retryingClient;
                k2.s.a.a((Object) client, "mOkHttpClient");
                q0 requestBuilder = createRequest(url, headers);
                requestBuilder.a("POST", body);
                u0 response = client.a(requestBuilder.a()).a();
                k2.s.a.a((Object) response, "response");
                content = readResponseBody(response);
                closeResponse(response);
            } catch (Exception ignored) {
            }

            return content;
        }
    }

    /**
     * Closes the response, then the body, its source, a reader and the body stream. When no reader
     * exists yet, one is created only so it can be closed. Any Throwable is rethrown unchecked.
     */
    public final void closeResponse(u0 response) {
        try {
            if (response == null) {
                k2.s.a.a("$this$releaseAll");
                throw null;
            }
            response.close();
            x0 body = response.j;
            if (body != null) {
                logger.log(LogMessageSupplier.releaseId);
                body.close();
                body.l().close();
                Reader reader = body.a;
                if (reader == null) {
                    v2.i source = body.l();
                    u2.i0 mediaType = body.d();
                    Charset charset = u2.b1.d.i;
                    if (mediaType != null) {
                        try {
                            String charsetName = mediaType.b;
                            if (charsetName != null) {
                                // A malformed or unsupported charset name throws
                                // IllegalArgumentException and the default charset is kept.
                                charset = Charset.forName(charsetName);
                            }
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                    reader = new w0(source, charset);
                    body.a = reader;
                }
                reader.close();
                body.a().close();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns "" when there is no body or its text is null, and closes the body either way.
     * Callers still call closeResponse afterwards.
     */
    public final String readResponseBody(u0 response) {
        if (response == null) {
            k2.s.a.a("$this$responseContent");
            throw null;
        }
        String content;
        x0 body = response.j;
        if (body == null || (content = body.m()) == null) {
            content = "";
        }

        x0 sameBody = response.j;
        if (sameBody != null) {
            sameBody.close();
        }

        return content;
    }

    public final String getDispositionHeaderName() {
        return "Content-Disposition";
    }

    public final String getErrorHeaderName() {
        return "Content-ERROR";
    }

    public final String getLengthHeaderName() {
        return "Content-Length";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        u2.k0 builder = new u2.k0();
        // 10 s for each of the two timeout fields; the second client repeats the same values.
        builder.z = u2.b1.d.a("timeout", 10L, TimeUnit.SECONDS);
        builder.A = u2.b1.d.a("timeout", 10L, TimeUnit.SECONDS);
        builder.w = true;
        retryingClient = new u2.l0(builder);
        builder = new u2.k0();
        builder.z = u2.b1.d.a("timeout", 10L, TimeUnit.SECONDS);
        builder.A = u2.b1.d.a("timeout", 10L, TimeUnit.SECONDS);
        builder.w = false;
        plainClient = new u2.l0(builder);
    }
}
