package co.lordador.engage.android.atlantagafire;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

/**
 * Manages a single instance of {@link TransferUtility} for uploads and downloads.
 */
public final class S3TransferUtilityHolder {

    /**
     * Static and lazily created without synchronization, so the null checks assume calls come from
     * a single thread.
     */
    private static TransferUtility transferUtility;

    private static AmazonS3Client s3Client = null;

    private static CognitoCachingCredentialsProvider credentialsProvider = null;

    /**
     * Initializes the transfer utility if not yet initialized, using an S3
     * client backed by Amazon Cognito cached credentials, and returns it.
     *
     * @return the transfer utility
     */
    public static TransferUtility getTransferUtility(Context context) {
        // Once each piece exists it is reused, so a later context or changed credentials have no
        // effect until the process restarts.
        if (transferUtility == null) {
            // The application context is taken so no Activity is held by these static fields.
            Context appContext = context.getApplicationContext();
            if (s3Client == null) {
                final Context appConClient = appContext.getApplicationContext();
                if (credentialsProvider == null) {
                    final Context appConCreds = appConClient.getApplicationContext();
                    credentialsProvider = new CognitoCachingCredentialsProvider(
                            appConCreds, // context
                            "IDENTITY_POOL_ID", // Identity Pool ID
                            Regions.US_EAST_1 // Region
                    );
                }
                s3Client = new AmazonS3Client(credentialsProvider);
            }

            transferUtility = new TransferUtility(s3Client, context.getApplicationContext());
        }

        return transferUtility;
    }

}
