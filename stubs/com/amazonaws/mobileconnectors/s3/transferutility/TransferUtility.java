// Stand-in for the AWS SDK's S3 TransferUtility, which can't reach S3 here: an upload is a copy of
// the file into the local folder s3/<bucket>/<key> under the app's files.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TransferUtility {
	private final File folder;

	public TransferUtility(AmazonS3Client s3, Context context) {
		folder = new File(context.getFilesDir(), "s3");
	}

	/** Uploads file as key of bucket; the observer gives the stored object's address. */
	public TransferObserver upload(String bucket, String key, File file) {
		// Copies before returning; the SDK transfers in the background.
		File object = new File(folder, bucket + "/" + key);
		try {
			object.getParentFile().mkdirs();
			Files.copy(file.toPath(), object.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new TransferObserver(object);
	}
}
