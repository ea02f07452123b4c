// Stand-in for the Play Integrity API's token request: the cloud project number and the nonce.
package com.google.android.play.core.integrity;

public class IntegrityTokenRequest {
    /**
     * Plain fields in this stub; the Play Integrity library's request is abstract and read through
     * nonce() and cloudProjectNumber().
     */
    public final Long cloudProjectNumber;
    public final String nonce;

    public IntegrityTokenRequest(Long cloudProjectNumber, String nonce) {
        this.cloudProjectNumber = cloudProjectNumber;
        this.nonce = nonce;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Long cloudProjectNumber;
        public String nonce;

        public Builder setCloudProjectNumber(long number) {
            cloudProjectNumber = number;
            return this;
        }

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public IntegrityTokenRequest build() {
            if (nonce == null) throw new IllegalStateException("Missing required properties: nonce");
            return new IntegrityTokenRequest(cloudProjectNumber, nonce);
        }
    }
}
