// Stand-in for the AWS SDK's S3 client, which can't reach S3 here: the transfer utility keeps its
// uploads in a local folder instead.
package com.amazonaws.services.s3;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;

public class AmazonS3Client {
	final CognitoCachingCredentialsProvider credentials;

	public AmazonS3Client(CognitoCachingCredentialsProvider credentials) {
		this.credentials = credentials;
	}
}
