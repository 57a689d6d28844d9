/*
 * Pairs a MessageDigest with its own DigestBuffer, which it exposes through DigestBufferHolder.
 */
package app.support;

import hashing.DigestBuffer;
import hashing.DigestBufferHolder;

import java.security.MessageDigest;

public final class DigestWrapper implements DigestBufferHolder {
	public final DigestBuffer buffer = new DigestBuffer();
	public final MessageDigest digest;
	public DigestWrapper(MessageDigest digest) {this.digest = digest;}
    @Override
    public final DigestBuffer getBuffer() {return buffer;}
}
