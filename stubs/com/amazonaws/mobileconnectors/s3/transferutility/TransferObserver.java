// Stand-in for the AWS SDK's TransferObserver: the handle of one upload (see TransferUtility).
package com.amazonaws.mobileconnectors.s3.transferutility;

import java.io.File;

public class TransferObserver {
	private final File object;

	TransferObserver(File object) {
		this.object = object;
	}

	/** The uploaded object's address (the stored copy's path). */
	public String getAbsoluteFilePath() {
		// The SDK returns the source file's path; this returns the copy's.
		return object.getPath();
	}
}
