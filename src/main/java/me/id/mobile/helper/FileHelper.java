/*
 * Reads data into memory: one method encodes a whole file to Base64 inside a lazily run Single,
 * the other joins a text stream into one string.
 */
package me.id.mobile.helper;

import android.support.annotation.NonNull;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import rx.Single;

public class FileHelper {

    public static Single<String> getBase64FromFile(@NonNull File file) {
        // Deferring means the file is read at subscription time, and each subscription reads it
        // again.
        return Single.defer(() -> {
            long length = file.length();
            if (length > Integer.MAX_VALUE)
                return Single.error(new IOException("The file is too large"));

            byte[] bytes = new byte[(int) length];
            int offset = 0;
            int numRead;
            InputStream is = new FileInputStream(file);
            try {
                // read may return fewer bytes than asked, so this loops until the buffer is full
                // or read returns -1 at end of stream.
                while (offset < bytes.length
                        && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
                    offset += numRead;
                }

                is.close();
            } catch (IOException e) {
                is.close();
                return Single.error(e);
            }

            // A file that ends early fails here: with length 10 and end of stream after 6 bytes,
            // offset 6 is below 10.
            if (offset < bytes.length)
                return Single.error(new IOException("Could not completely read file " + file.getName()));

            return Single.just(Base64.encodeToString(bytes, Base64.DEFAULT));
        });
    }

    public static String getStringFromInputStream(InputStream inputStream) throws IOException {
        InputStreamReader isr = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(isr);
        StringBuilder result = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Blank lines are skipped and line terminators are not kept, so lines a, empty, b give
            // "ab"; the caller keeps the stream and must close it.
            if (!line.isEmpty()) {
                result.append(line);
            }
        }
        return result.toString();
    }

}
