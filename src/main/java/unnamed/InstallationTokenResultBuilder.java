/*
 * Collects installation token fields and builds an InstallationEntry only when a registration
 * status is set and both timestamp fields are marked present. Otherwise it names each missing
 * property in a message passed to Logger2.fail, and the method returns null.
 */
package unnamed;

public final class InstallationTokenResultBuilder{
    public String authToken;
    public int registrationStatus;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String fid;
    public String refreshToken;
    public String authVersion;
    /**
     * Bit 1 marks expiresInSecs as set and bit 2 marks tokenCreationEpochInSecs, so 3 means both.
     */
    public byte setFlags;



    public final InstallationEntry build(){
        if (this.setFlags == 3 && this.registrationStatus != 0){
            return new InstallationEntry(this.authToken, this.registrationStatus, this.fid, this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.authVersion);
        }else {
            StringBuilder builder = new StringBuilder();
            // A registrationStatus of zero counts as unset. For example, status 5 with flags 1
            // yields " tokenCreationEpochInSecs".
            if (this.registrationStatus == 0){
                builder.append(" registrationStatus");
            }

            if ((this.setFlags & 1) == 0){
                builder.append(" expiresInSecs");
            }

            if ((this.setFlags & 2) == 0){
                builder.append(" tokenCreationEpochInSecs");
            }

            Logger2.fail(Messages.withPrefix(builder, "Missing required properties:"));
            return null;
        }
    }
}
