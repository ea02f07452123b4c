/*
 * Data source that reads datagrams from the host and port in the URI, and joins a multicast group
 * when that address is multicast. open binds the socket with an 8-second receive timeout and
 * reports an unknown length. read receives one packet at a time into a fixed 2000-byte buffer and
 * hands it out over as many reads as the caller's lengths need. close leaves the group, closes the
 * socket and resets the fields. Failures are wrapped in UdpDataSourceException with codes 2001,
 * 2002 or 2006 depending on the cause.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends BaseDataSource {
    /**
     * Bytes of the current packet not yet returned; 0 makes the next read wait for a new packet.
     */
    public int bytesRemaining;
    public InetAddress address;
    public boolean opened;
    public MulticastSocket multicastSocket;
    public DatagramSocket socket;
    public Uri uri;
    public final byte[] packetBuffer = new byte[2000];
    /**
     * DatagramPacket truncates any datagram longer than the 2000-byte buffer.
     */
    public final DatagramPacket packet = new DatagramPacket(this.packetBuffer, 0, 2000);

    public UdpDataSource() {
        super(true);
    }

    @Override
    public final long open(DataSpec dataSpec) throws UdpDataSourceException {
        this.uri = dataSpec.uri;
        String host = this.uri.getHost();
        // A URI with no host throws NullPointerException here, before any socket work.
        host.getClass();
        int port = this.uri.getPort();
        n();
        try {
            this.address = InetAddress.getByName(host);
            // Passing this address to the socket constructor binds the socket locally to the host
            // and port.
            InetSocketAddress socketAddress = new InetSocketAddress(this.address, port);
            if (this.address.isMulticastAddress()) {
                this.multicastSocket = new MulticastSocket(socketAddress);
                this.multicastSocket.joinGroup(this.address);
                // The multicast socket is also stored in socket, so read and close use a single
                // field.
                this.socket = this.multicastSocket;
            } else {
                this.socket = new DatagramSocket(socketAddress);
            }
            // Each receive blocks for at most 8000 ms, after which read reports a timeout.
            this.socket.setSoTimeout(8000);
        } catch (SecurityException e) {
            throw new UdpDataSourceException(e, 2006);
        } catch (IOException e) {
            throw new UdpDataSourceException(e, 2001);
        }
        // opened is set only after the socket is ready, so close reports transferEnded only for an
        // open that succeeded.
        this.opened = true;
        transferStarted(dataSpec);
        // -1 means the stream length is unknown.
        return -1L;
    }

    @Override
    public final void close() {
        this.uri = null;
        MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            // An error while leaving the group is ignored, so the socket is still closed.
            try {
                InetAddress inetAddress = this.address;
                inetAddress.getClass();
                multicastSocket.leaveGroup(inetAddress);
            } catch (IOException e) {
            }
            this.multicastSocket = null;
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
            this.socket = null;
        }
        this.address = null;
        this.bytesRemaining = 0;
        // transferEnded fires once per successful open, so close can be called repeatedly.
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws UdpDataSourceException {
        // A zero-length read returns 0 without touching the socket.
        if (readLength == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0) {
            try {
                DatagramSocket datagramSocket = this.socket;
                datagramSocket.getClass();
                datagramSocket.receive(this.packet);
                // The whole packet length is reported as transferred as soon as the packet
                // arrives, not as it is read out.
                this.bytesRemaining = this.packet.getLength();
                int bytesTransferred = this.bytesRemaining;
                bytesTransferred(bytesTransferred);
            } catch (SocketTimeoutException e) {
                throw new UdpDataSourceException(e, 2002);
            } catch (IOException e) {
                throw new UdpDataSourceException(e, 2001);
            }
        }
        // Serve the not yet consumed tail of the current packet.
        int packetOffset = this.packet.getLength();
        int remaining = this.bytesRemaining;
        int bytesToRead = Math.min(remaining, readLength);
        // Example: after a 1500-byte packet, a read of 1000 copies from buffer offset 0 and leaves
        // 500. The next read of 1000 copies 500 bytes from offset 1500 - 500 = 1000 and leaves 0,
        // so the read after that receives a new packet.
        System.arraycopy(this.packetBuffer, packetOffset - remaining, buffer, offset, bytesToRead);
        this.bytesRemaining -= bytesToRead;
        return bytesToRead;
    }
}
