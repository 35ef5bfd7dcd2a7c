package browser.app.core.parse;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the built-in browser's hosts-file line parser (the outside browser is not part of
 * this project). A line is "address host [host...]" or a bare host; text after '#' is a comment,
 * and localhost entries are skipped.
 */
public final class LineParser {
    public static final LineParser shared = new LineParser();

    public void collect(StringBuilder line, List<String> hosts) {
        int comment = line.indexOf("#");
        String text = (comment >= 0 ? line.substring(0, comment) : line.toString()).trim();
        if (text.isEmpty()) {
            return;
        }
        String[] parts = text.split("\\s+");
        int first = isAddress(parts[0]) ? 1 : 0;
        for (int i = first; i < parts.length; i++) {
            String host = parts[i].toLowerCase(Locale.ROOT);
            if (!host.equals("localhost") && !host.equals("localhost.localdomain") && host.contains(".")) {
                hosts.add(host);
            }
        }
    }

    private static boolean isAddress(String token) {
        return token.indexOf(':') >= 0 || token.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }
}
