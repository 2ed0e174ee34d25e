/*
 * Writes crash reports to timestamped text files. logInfo registers a crash callback with
 * CrashReportHelper; in debug mode that callback formats the referrer, time and stack trace. On
 * Android Q and above the text goes through MediaStore into Downloads; below that it goes straight
 * to a file under external storage. Both paths start a new file named with the current
 * milliseconds and silently ignore failures. A single instance is shared through the nested
 * Holder.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogWriter {
	/**
	 * Holder's static INSTANCE is created once, when the JVM initialises Holder, so every caller
	 * receives the same object.
	 */
	public static LogWriter getInstance()
    {
        return Holder.getInstance();
    }

	 private static final int BUFFER_SIZE = 0x80000;
	
	// lazily initialised singleton holder
	public static class Holder
    {

        public static LogWriter getInstance()
        {
            return INSTANCE;
        }

        private static final LogWriter INSTANCE = new LogWriter();

        private Holder()
        {
        }
    }

    /**
     * A static entry point that forwards to the private writeToFile on the given instance.
     */
    public static void appendToFile(LogWriter logwriter, String log)
    {
        logwriter.writeToFile(log);
    }

    /**
     * A null entry writes nothing. The writer is flushed but not closed, because the caller closes
     * the underlying stream; without the flush, text buffered in the OutputStreamWriter would be
     * lost when that stream is closed.
     */
    private void writeEntry(OutputStream outputstream, String entry) throws IOException
    {
        if (entry == null)
        {
            return;
        }
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[] {
        }, new byte[] {
        }));
        // Falls back to "\n" when the system property is absent.
        if (lineSeparator == null)
        {
            lineSeparator = "\n";
        }
        OutputStreamWriter outputstreamwriter = new OutputStreamWriter(outputstream, StringDecoder.decode(new byte[] {
        }, new byte[] {
        }));
        outputstreamwriter.write(StringDecoder.decode(new byte[] {
        }, new byte[] {
        }));
        outputstreamwriter.write((new Date()).toString());
        outputstreamwriter.write(lineSeparator);
        outputstreamwriter.write(entry);
        outputstreamwriter.flush();
    }

    public static void appendToDownloads(LogWriter logwriter, String log)
    {
        logwriter.writeToDownloads(log);
    }
    
    /**
     * The path is external storage, then sectionFilter, then a decoded folder, then a decoded
     * prefix, the current milliseconds and a decoded suffix. createOrExistsFile makes the file and
     * its parent folders. Any exception, including a null log, is swallowed.
     */
    private void writeToFile(final String log) {
		FileOutputStream dosverify = null;
		try {
			final String absolutePath = Environment.getExternalStorageDirectory()
					+ File.separator + ConfigKeys4.sectionFilter + File.separator
					+ StringDecoder.decode(new byte[] {}, new byte[] {})
					+ File.separator + StringDecoder.decode(new byte[] {}, new byte[] {})
					+ System.currentTimeMillis() + StringDecoder.decode(new byte[] {}, new byte[] {});
			File fl = new File(absolutePath);
			FileUtils.createOrExistsFile(fl);
			dosverify = new FileOutputStream(fl, true);
			// Every match of a decoded pattern is replaced with a newline before the entry is
			// written.
			writeEntry(dosverify, log.replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), "\n"));
			dosverify.flush();
			dosverify.close();
		} catch (final Exception ignored) {
		}
	}
    
    /**
     * Only called on API 29 or above, after logInfo's SDK_INT check. A null uri from
     * MediaStoreHelper means nothing is written. Closing the writer also closes the buffered and
     * content streams beneath it.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String log) {
        final String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator
                + ConfigKeys4.sectionFilter + File.separator + StringDecoder.decode(new byte[] {}, new byte[] {});
        final String fileName = StringDecoder.decode(new byte[] {}, new byte[] {})
                + System.currentTimeMillis() + StringDecoder.decode(new byte[] {}, new byte[] {});
        Uri uri;
        try {
            uri = MediaStoreHelper.getOrInsertDownload(fileName, fileName, relativePath,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (uri != null) {
                OutputStreamWriter writer = null;
                OutputStream outputStream = null;
                ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
                try {
                    outputStream = contentResolver.openOutputStream(uri);
                    writer = new OutputStreamWriter(new BufferedOutputStream(outputStream), StandardCharsets.UTF_8);
                    writer.write(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(log);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException ioe) {
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * Crash files are only produced after this registration. Tag, component value, device model,
     * version name, version code and the debug flag are passed to CrashReportHelper. The callback
     * returns null for the map in every case.
     */
    public void logInfo(String tag, String versionName, String versionCode){    	
        CrashReportHelper.initCrashReport(AppHelper.getApplication(), tag,DeviceInfoUtils.getComponentValue(AppHelper.getApplication()), Build.MODEL, versionName, versionCode, DebugConfig.isDebug(), new CrashReportHelper.CrashHandleCallback() {

			@Override
			public Map<String, String> onCrashStart(int crashType, String crashRefer, String crashTime, String stackTrace) {
				// crash details are only persisted in debug mode
				if(DebugConfig.isDebug()){
					// Builds crashRefer, crashTime and stackTrace, each followed by a newline.
					String log	= ""
							+ crashRefer
							+ "\n"
							+crashTime
							+ "\n"
							+ stackTrace + "\n";
					// API 29 and above go through writeToDownloads, which is annotated as
					// requiring that level; older versions write the file directly.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
						LogWriter.appendToDownloads(LogWriter.this, log);
					}else{
						LogWriter.appendToFile(LogWriter.this, log);
					}
				}
				return null;
			}
    	});
    }

}
