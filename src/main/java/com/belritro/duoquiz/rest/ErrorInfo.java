/*
 * Holds an error's code, message and details. An instance is built directly from an ErrorCode, as
 * a fixed NETWORK_ERROR for transport failures, or by deserializing a JSON response body with
 * Gson. The body path reads the stream into one string, parses it as an ErrorWrapper and returns
 * the inner error object; it yields null whenever a step finds nothing. equals and hashCode cover
 * all three fields.
 */
package com.belritro.duoquiz.rest;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class ErrorInfo {

    private static final String TAG = "ErrorInfo";
    private static final Gson gson = new GsonBuilder().create();

    private ErrorCode code;
    private String message;
    /**
     * Starts as an empty map, so an instance from a factory, or one parsed from JSON without a
     * details field, has an empty map rather than null.
     */
    private Map<String, Object> details = new HashMap<>();

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getDetails() {
        return details;
    }

    public static ErrorInfo createInstance(ErrorCode code) {
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.code = code;
        return errorInfo;
    }

    /**
     * The error's contents are not read: every transport failure maps to the same NETWORK_ERROR
     * code with no message.
     */
    public static ErrorInfo createInstance(RetrofitError error) {
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.code = ErrorCode.NETWORK_ERROR;
        return errorInfo;
    }

    public static ErrorInfo createInstance(Response response) {
        // Malformed JSON makes Gson throw JsonSyntaxException, and nothing here catches it, so it
        // reaches the caller.
        String bodyString = bodyToString(response.getBody());
        if (bodyString != null) {
            ErrorWrapper errorWrapper = gson.fromJson(bodyString, ErrorWrapper.class);
            // an empty body parses to null
            if (errorWrapper != null) {
                return errorWrapper.getError();
            }
        }
        return null;
    }

    /**
     * Returns null for a missing body or a read failure, otherwise the whole body as one string.
     */
    private static String bodyToString(TypedInput body) {
        String jsonString = null;
        if (body != null) {
            BufferedReader reader = null;
            StringBuilder sb = new StringBuilder();
            try {

                // InputStreamReader here uses the platform default charset.
                reader = new BufferedReader(new InputStreamReader(body.in()));

                String line;
                // readLine drops line terminators, so the lines "{" and "}" join into "{}"; JSON
                // parsing is unaffected.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                // jsonString is set only after the loop completes, so a read failure returns null
                // rather than partial text.
                jsonString = sb.toString();

            } catch (IOException ex) {
                Log.e(TAG, "error parsing body " + body);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ex) {
                    }
                }
            }
        }
        return jsonString;
    }

    /**
     * Gson matches these names exactly against the JSON code string; a name not listed leaves code
     * null.
     */
    public static enum ErrorCode {
        NOT_FOUND,
        PASSWORD_NOT_SET,
        BAD_REQUEST,
        EMAIL_EXISTS,
        USERNAME_TAKEN,
        ERROR_UPDATE_USER,
        AUTH_ERROR,
        FAILED_LOGIN,
        NETWORK_ERROR,
        BAD_GATEWAY
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ErrorInfo errorInfo = (ErrorInfo) o;

        if (code != errorInfo.code) return false;
        if (details != null ? !details.equals(errorInfo.details) : errorInfo.details != null) return false;
        if (message != null ? !message.equals(errorInfo.message) : errorInfo.message != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines code, message and details with multiplier 31, treating a null field as 0, so it
        // agrees with equals.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", details=" + details +
                '}';
    }
}
