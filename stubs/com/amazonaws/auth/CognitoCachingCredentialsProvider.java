// Stand-in for the AWS SDK's Cognito credentials provider, which can't reach Cognito here: it only
// holds the identity pool and region it was given.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {
	final String identityPoolId;
	final Regions region;

	public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
		this.identityPoolId = identityPoolId;
		this.region = region;
	}
}
