package app.nbt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

import org.apache.commons.lang.StringUtils;

/**
 * Reads CSV files.
 */
public final class CsvReader {

	private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9A-Fa-f]{4})");

	private CsvReader() {
		// uninstantiable
	}

	/**
	 * Reads a CSV file and returns the data as a string matrix. The first dimension is the line, the second dimension is the column.
	 *
	 * @param in The raw InputStream
	 * @return A string matrix containing the data
	 */
	@SneakyThrows
	public static List<String[]> readCsv(InputStream in) {
		// Input is decoded as UTF-8, and the stream is closed once reading ends.
		try (var br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			List<String[]> obj = new ArrayList<>();
			String line;
			while ((line = br.readLine()) != null) {
				// Only truly empty lines are skipped; a line of spaces yields one empty field.
				if (line.isEmpty()) {
					continue;
				}
				var m = new ArrayList<Integer>();
				var s = line.toCharArray();
				boolean open = false;
				// Each quote flips the state, so a doubled quote leaves it unchanged and commas
				// inside quotes never split.
				for (int i = 0; i < s.length; i++) {
					if (s[i] == '"') {
						open = !open;
					} else if (s[i] == ',' && !open) {
						m.add(i);
					}
				}
				var values = new String[m.size() + 1];
				for (int i = 0; i < m.size() + 1; i++) {
					// For "a,b" the commas list is [1], giving substring(0,1) = "a" and
					// substring(2,3) = "b"; a trailing comma gives an empty last field.
					values[i] = line.substring(i - 1 < 0 ? 0 : m.get(i - 1) + 1, i == m.size() ? line.length() : m.get(i));
				}
				for (int i = 0; i < values.length; i++) {
					values[i] = values[i].trim();
					if (values[i].startsWith("\"") && values[i].endsWith("\"")) {
						values[i] = values[i].substring(1, values[i].length() - 1);
					}
					values[i] = StringUtils.replace(values[i], "\"\"", "\"");
					var matcher = UNICODE_ESCAPE.matcher(values[i]);
					var buffer = new StringBuffer(values[i].length());
					while (matcher.find()) {
						matcher.appendReplacement(buffer, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
					}
					matcher.appendTail(buffer);
					values[i] = buffer.toString();
				}
				obj.add(values);
			}
			return obj;
		}
	}

}
