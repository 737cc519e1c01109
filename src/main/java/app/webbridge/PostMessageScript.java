/*
 * Builds a javascript: URL that calls a page handler with one object literal built from ordered
 * key/value parameters. A "message" entry is always put first, so the parameter map is never
 * empty. Values are rendered as JSON-like text, and in string mode the whole object is wrapped in
 * single quotes and escaped for that literal.
 */
package app.webbridge;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class PostMessageScript {
    private final boolean usePostMessageMethod;

    private static Set<Class<?>> PRIMITIVE_TYPES = new HashSet(
             Arrays.asList(Boolean.class,
                    Character.class,
                    Byte.class,
                    Short.class,
                    Integer.class,
                    Long.class,
                    Float.class,
                    Double.class ));

    private static Set<Class<?>> PRIMITIVE_ARRAY_TYPES = new HashSet(
             Arrays.asList(Boolean[].class,
                    Character[].class,
                    Byte[].class,
                    Short[].class,
                    Integer[].class,
                    Long[].class,
                    Float[].class,
                    Double[].class ));

    private final boolean passAsString;
    private final String handler;
    /**
     * Keeps insertion order, so "message" is always the first member; adding "message" again
     * replaces its value in place.
     */
    private final Map<String, Object> parameters = new LinkedHashMap<String, Object>(); // Using LinkedHashMap to keep parameters in the order they are added.

    public PostMessageScript(String apiMessage) {
        // Defaults to plain object mode with a .postMessage call on membersPostMessageHandler.
        this(apiMessage, "membersPostMessageHandler", false);
    }

    public PostMessageScript(String apiMessage, String handler, boolean addStringMarks) {
        this(apiMessage, handler, addStringMarks, true);
    }

    public PostMessageScript(String apiMessage, String handler, boolean addStringMarks, boolean usePostMessage) {
        parameters.put("message", apiMessage);
        this.handler = handler;
        this.passAsString = addStringMarks;
        this.usePostMessageMethod = usePostMessage;
    }

    private StringBuilder getParameterAsFormattedString(Object parameter){
        StringBuilder sb = new StringBuilder();
        Class<?> parameterClass = parameter == null ? null : parameter.getClass();
        if(parameter instanceof String){
            // JSONObject.quote adds double quotes and JSON escapes.
            sb.append(JSONObject.quote((String) parameter));
        }
        else if(PRIMITIVE_TYPES.contains(parameterClass)){
            sb.append(parameter);
        }
        else if(parameter instanceof Object[]){
            sb.append("[");
            if(parameter instanceof String[]) {
                for (String s : (String[]) parameter) {
                    sb.append(JSONObject.quote(String.valueOf(s))).append(", ");
                }
            }
            else if(PRIMITIVE_ARRAY_TYPES.contains(parameterClass)){
                for (Object o : (Object[]) parameter) {
                    sb.append(o).append(", ");
                }
            }
            // Removes the trailing ", " only when an element was written. Integer[]{1, 2} gives
            // [1, 2]; object arrays of other element types produce [].
            if (sb.length() > 1) {
                sb.delete(sb.length()-2, sb.length());
            }
            sb.append("]");
        }
        else {
            // Other objects, null included, are rendered by JSONObject.wrap.
            sb.append(JSONObject.wrap(parameter));
        }

        return sb;
    }

    public void addParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public String getAsEvaluateJavaScriptString() {
        StringBuilder javascript = new StringBuilder();
        // For example, new PostMessageScript("ping") yields
        // javascript:membersPostMessageHandler.postMessage({"message": "ping"});
        javascript.append("javascript:").append(handler).append(usePostMessageMethod ? ".postMessage" : "").append(passAsString ? "('{" : "({");
        StringBuilder members = new StringBuilder();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            members.append(JSONObject.quote(entry.getKey())).append(": ");
            members.append(getParameterAsFormattedString(entry.getValue()));
            members.append(", ");
        }
        // Removes the trailing ", " and closes the call
        members.delete(members.length()-2, members.length());
        // In string mode the object text is escaped so it can sit inside the single quotes: with a
        // value of a\"b, the JSON escape \" becomes \\\" inside the literal.
        javascript.append(passAsString ? escapeForSingleQuotedLiteral(members.toString()) : members.toString());
        javascript.append(passAsString ? "}');" : "});");

        return javascript.toString();
    }

    private static String escapeForSingleQuotedLiteral(String value) {
        // Backslashes are doubled before quotes are escaped; in the reverse order the backslashes
        // added for quotes would be doubled too.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

}
