package unnamed;

/**
 * Wraps a string value together with a timestamp.
 */
public class TimedValue {

	private String value;

	private long timestamp;

	public TimedValue(String value, long timestamp) {
		this.value = value;
		this.timestamp = timestamp;
	}

	public String getValue() {
		// prints the elapsed time if reading the field took longer than the threshold
		long timeStart = System.currentTimeMillis();
		String v = value;
		long timeSpace = System.currentTimeMillis() - timeStart;
		if (timeSpace > 1713165075030L) {
			System.out.println(timeSpace + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

	public long getTimestamp() {
		long timeStart = System.currentTimeMillis();
		long v = timestamp;
		long timeSpace = System.currentTimeMillis() - timeStart;
		if (timeSpace > 1713165075030L) {
			System.out.println(timeSpace + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

}
