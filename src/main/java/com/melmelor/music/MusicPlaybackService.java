/*
 * Defines a Binder IPC contract for controlling music playback and its queue. It pairs a
 * server-side stub that unpacks incoming transactions with a client-side proxy that packs each
 * call into Parcels. A client turns an IBinder into this interface through
 * MusicServiceStub.asInterface, which returns the stub itself when it lives in the same process
 * and a MusicServiceProxy otherwise. Each proxy method writes the interface token and its
 * arguments, sends a numbered synchronous transaction, and reads back an exception header and a
 * result. On the other side, onTransact checks the token, reads the same arguments in the same
 * order, calls the concrete implementation and writes the reply. Transaction numbers, argument
 * order and the descriptor text must agree on both sides, and ParcelHelper supplies the
 * nullable-object encoding both sides share.
 */
package com.melmelor.music;

import model.QueueItem;
import model.TrackInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Each method here has its own transaction code handled in MusicServiceStub.onTransact. The
 * methods declared without throws RemoteException are exactly the ones whose proxy versions catch
 * every exception, then return a fallback value or, for void methods, return normally.
 */
public interface MusicPlaybackService extends IInterface {
  public int calculateOffset(int index, int offset) throws RemoteException;
  
  public void clearQueue() throws RemoteException;
  
  /**
   * enqueue and enqueueNext carry the same five arguments, and onTransact unpacks both
   * identically. Only their transaction codes, 2 and 8, differ, so whatever distinguishes the two
   * lies in the implementation.
   */
  public void enqueue(long[] ids, int index, long position, int mode, QueueItem[] items) throws RemoteException;
  
  public void enqueueNext(long[] ids, int index, long position, int mode, QueueItem[] items) throws RemoteException;
  
  public String getAlbum() throws RemoteException;
  
  public int getAudioSessionId() throws RemoteException;
  
  public String getArtist() throws RemoteException;
  
  public long getBufferedDuration();
  
  public long getBufferedPosition();
  
  public long getCurrentId() throws RemoteException;
  
  public int getCurrentIndex();
  
  public TrackInfo getCurrentTrack() throws RemoteException;
  
  public long getDuration() throws RemoteException;
  
  public int getDurationAt(int index);
  
  public String getGenre() throws RemoteException;
  
  public int getIndexOfTrack(long trackId) throws RemoteException;
  
  public int getNextIndex() throws RemoteException;
  
  public String getPath();
  
  public long getPosition() throws RemoteException;
  
  public QueueItem[] getQueueItems() throws RemoteException;
  
  public long[] getQueueIds() throws RemoteException;
  
  public int getQueueSize();
  
  public int getRepeatMode();
  
  public long getSeekPosition();
  
  public int[] getSelectedIndexes();
  
  public int getShuffleMode() throws RemoteException;
  
  public long getTrackDuration();
  
  public long getTrackIdAt(int index);
  
  public long getTrackIdOf(long id) throws RemoteException;
  
  public TrackInfo getTrackAt(int index);
  
  public String getTitle() throws RemoteException;
  
  public int getVolume() throws RemoteException;
  
  public boolean isPlaying() throws RemoteException;
  
  public boolean isShuffling() throws RemoteException;
  
  public void moveTrack(int from, int to) throws RemoteException;
  
  public void next() throws RemoteException;
  
  public void open(String path);
  
  public void pause() throws RemoteException;
  
  public void previous() throws RemoteException;
  
  public void refresh();
  
  public boolean removeFromQueue(long trackId, int index) throws RemoteException;
  
  public void seekTo(long position);
  
  public void setRepeatMode(int mode) throws RemoteException;
  
  public void setShuffleMode(int mode) throws RemoteException;
  
  public void setShuffling(boolean enabled);
  
  public void setVolume(int volume) throws RemoteException;
  
  public void stop();
  
  /**
   * Encodes an optional Parcelable as an int presence marker followed, when present, by the
   * object's own fields. onTransact writes with writeParcelable and the proxy reads with
   * readParcelable, so the two methods must stay symmetric.
   */
  abstract class ParcelHelper {
    /**
     * Any nonzero marker means an object follows, which the creator rebuilds; zero yields null
     * without consuming more data. Because the creator is raw, the result is Object and callers
     * cast it. The method is private yet callable from the stub and the proxy, since all three are
     * nested in the same top-level interface.
     */
    private static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
      return (parcel.readInt() != 0) ? creator.createFromParcel(parcel) : null;
    }
    
    /**
     * Writes 1 and then the object's fields, or a lone 0 for null. For example, a reply for a
     * missing TrackInfo holds only the exception header and one int 0, which readParcelable turns
     * back into null.
     */
    private static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
      if (parcelable != null) {
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, flags);
        return;
      } 
      parcel.writeInt(0);
    }
  }
  
  /**
   * A concrete playback implementation extends this class and supplies the interface methods. This
   * class decodes the wire format in onTransact and routes each call to those methods.
   */
  public abstract static class MusicServiceStub extends Binder implements MusicPlaybackService {
    /**
     * Every proxy call writes this token and enforceInterface checks it. The proxy repeats the
     * same text as a literal in each method, so both copies must stay identical or every call is
     * rejected.
     */
    private static final String DESCRIPTOR = "com.melmelor.music.IMelmelorService";
    
    public MusicServiceStub() {
      // Registers this object under DESCRIPTOR, so queryLocalInterface on this binder in the same
      // process returns the object itself.
      this.attachInterface(this, DESCRIPTOR);
    }
    
    /**
     * Chooses between direct and remote calls. A null binder gives null. A binder whose local
     * interface under DESCRIPTOR implements this interface is returned as is, so its calls skip
     * parceling. Any other binder is wrapped in a MusicServiceProxy that sends transactions.
     */
    public static MusicPlaybackService asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
      if (iInterface != null && iInterface instanceof MusicPlaybackService)
        return (MusicPlaybackService)iInterface; 
      return new MusicServiceProxy(binder);
    }
    
    @Override
    public IBinder asBinder() {
      // The stub is its own binder, which is the object handed out to clients.
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Scratch variables shared by the cases below. Each case assigns a variable before reading
      // it, so no value carries over from one transaction to the next.
      long l;
      int i;
      int mode;
      boolean result;
      String str;
      TrackInfo track;
      long[] ids;
      QueueItem[] items;
      int[] indexes;
      // user transaction codes carry the interface token
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
        data.enforceInterface(DESCRIPTOR); 
      // enforceInterface throws SecurityException when the token differs, so a call with a
      // mismatched token never reaches a case.
      switch (code) {
        default:
          // Codes not listed here, including the framework's own, go to Binder.onTransact, whose
          // return value decides whether they count as handled.
          return super.onTransact(code, data, reply, flags);
        // INTERFACE_TRANSACTION lies outside the user range checked above, so it skips the token
        // check and replies with the bare descriptor, without an exception header.
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case 47:
          i = getAudioSessionId();
          // writeNoException must come before the result, because the proxy calls readException
          // first and only then reads the value.
          reply.writeNoException();
          reply.writeInt(i);
          return true;
        case 46:
          i = getQueueSize();
          reply.writeNoException();
          reply.writeInt(i);
          return true;
        case 45:
          i = getShuffleMode();
          reply.writeNoException();
          reply.writeInt(i);
          return true;
        case 44:
          // Reads the long before the int, mirroring the proxy's removeFromQueue, which writes
          // trackId before index; swapping the order on either side would misread the bytes.
          l = data.readLong();
          i = data.readInt();
          result = removeFromQueue(l, i);
          reply.writeNoException();
          // Booleans travel as int 1 or 0, and the proxy treats any nonzero value as true.
          reply.writeInt(result ? 1 : 0);
          return true;
        case 43:
          i = getIndexOfTrack(data.readLong());
          reply.writeNoException();
          reply.writeInt(i);
          return true;
        case 42:
          // Java evaluates arguments left to right, so the first readInt fills index and the
          // second fills offset, matching the proxy's write order. For index 3 and offset 2, the
          // parcel carries 3 then 2.
          i = calculateOffset(data.readInt(), data.readInt());
          reply.writeNoException();
          reply.writeInt(i);
          return true;
        case 41:
          i = getNextIndex();
          reply.writeNoException();
          reply.writeInt(i);
          return true;
        case 40:
          str = getPath();
          reply.writeNoException();
          // A null string is written as a null marker and reads back as null in the proxy, not as
          // the empty string the proxy returns on failure.
          reply.writeString(str);
          return true;
        case 39:
          str = getGenre();
          reply.writeNoException();
          reply.writeString(str);
          return true;
        case 38:
          str = getAlbum();
          reply.writeNoException();
          reply.writeString(str);
          return true;
        case 37:
          str = getArtist();
          reply.writeNoException();
          reply.writeString(str);
          return true;
        case 36:
          l = getBufferedDuration();
          reply.writeNoException();
          reply.writeLong(l);
          return true;
        case 35:
          l = getBufferedPosition();
          reply.writeNoException();
          reply.writeLong(l);
          return true;
        case 34:
          l = getTrackDuration();
          reply.writeNoException();
          reply.writeLong(l);
          return true;
        case 33:
          l = getSeekPosition();
          reply.writeNoException();
          reply.writeLong(l);
          return true;
        case 32:
          str = getTitle();
          reply.writeNoException();
          reply.writeString(str);
          return true;
        case 31:
          track = getTrackAt(data.readInt());
          reply.writeNoException();
          // The flag is PARCELABLE_WRITE_RETURN_VALUE since this is a return value. A
          // null track is sent as the 0 marker and the proxy reads it back as null.
          ParcelHelper.writeParcelable(reply, track, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        case 30:
          track = getCurrentTrack();
          reply.writeNoException();
          ParcelHelper.writeParcelable(reply, track, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        case 29:
          l = getPosition();
          reply.writeNoException();
          reply.writeLong(l);
          return true;
        case 28:
          // Void calls still reply with writeNoException, so the proxy's readException has a
          // header to read and returns normally.
          seekTo(data.readLong());
          reply.writeNoException();
          return true;
        case 27:
          l = getTrackIdOf(data.readLong());
          reply.writeNoException();
          reply.writeLong(l);
          return true;
        case 26:
          l = getDuration();
          reply.writeNoException();
          reply.writeLong(l);
          return true;
        case 25:
          l = getCurrentId();
          reply.writeNoException();
          reply.writeLong(l);
          return true;
        case 24:
          indexes = getSelectedIndexes();
          reply.writeNoException();
          // writeIntArray writes the length and then the elements, or -1 for a null array, which
          // the proxy's createIntArray reads back as null.
          reply.writeIntArray(indexes);
          return true;
        case 23:
          i = getCurrentIndex();
          reply.writeNoException();
          reply.writeInt(i);
          return true;
        case 22:
          i = getDurationAt(data.readInt());
          reply.writeNoException();
          reply.writeInt(i);
          return true;
        case 21:
          i = getVolume();
          reply.writeNoException();
          reply.writeInt(i);
          return true;
        case 20:
          i = getRepeatMode();
          reply.writeNoException();
          reply.writeInt(i);
          return true;
        case 19:
          l = getTrackIdAt(data.readInt());
          reply.writeNoException();
          reply.writeLong(l);
          return true;
        case 18:
          items = getQueueItems();
          reply.writeNoException();
          // writeTypedArray writes the length and then, for each element, a presence marker
          // followed by its fields. Null entries in the queue therefore survive the trip, and the
          // proxy rebuilds the rest with QueueItem.CREATOR.
          reply.writeTypedArray(items, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        case 17:
          ids = getQueueIds();
          reply.writeNoException();
          reply.writeLongArray(ids);
          return true;
        case 16:
          result = isShuffling();
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        case 15:
          result = isPlaying();
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        case 14:
          refresh();
          reply.writeNoException();
          return true;
        case 13:
          clearQueue();
          reply.writeNoException();
          return true;
        case 12:
          moveTrack(data.readInt(), data.readInt());
          reply.writeNoException();
          return true;
        case 11:
          setRepeatMode(data.readInt());
          reply.writeNoException();
          return true;
        case 10:
          setShuffleMode(data.readInt());
          reply.writeNoException();
          return true;
        case 9:
          setVolume(data.readInt());
          reply.writeNoException();
          return true;
        case 8:
          // Reads in the proxy's write order: id array, index, position, mode, then the typed
          // QueueItem array. For example, enqueueNext({5, 9}, 0, 0L, 1, null) arrives as ids of
          // length 2, index 0, position 0, mode 1 and a null items array, since a -1 length
          // decodes to null.
          ids = data.createLongArray();
          i = data.readInt();
          l = data.readLong();
          mode = data.readInt();
          items = data.<QueueItem>createTypedArray(QueueItem.CREATOR);
          enqueueNext(ids, i, l, mode, items);
          reply.writeNoException();
          return true;
        case 7:
          next();
          reply.writeNoException();
          return true;
        case 6:
          // The proxy sends 1 or 0, and any nonzero int becomes true here.
          setShuffling(data.readInt() != 0);
          reply.writeNoException();
          return true;
        case 5:
          previous();
          reply.writeNoException();
          return true;
        case 4:
          pause();
          reply.writeNoException();
          return true;
        case 3:
          stop();
          reply.writeNoException();
          return true;
        case 2:
          // Same layout as case 8; only the method called differs.
          ids = data.createLongArray();
          i = data.readInt();
          l = data.readLong();
          mode = data.readInt();
          items = data.<QueueItem>createTypedArray(QueueItem.CREATOR);
          enqueue(ids, i, l, mode, items);
          reply.writeNoException();
          return true;
        case 1:
          // readString yields null when the proxy passed a null path.
          open(data.readString());
          reply.writeNoException();
          return true;
      } 
    }
    
    /**
     * Wraps a binder from another process and turns each call into a transaction with flags 0.
     * Each call is therefore two-way and blocks the calling thread until the service has replied.
     */
    private static class MusicServiceProxy implements MusicPlaybackService {
      /**
       * Set once in the constructor, and every call goes through it.
       */
      private IBinder remote;
      
      MusicServiceProxy(IBinder remote) {
        this.remote = remote;
      }
      
      @Override
      public IBinder asBinder() {
        // Returns the wrapped remote binder rather than this proxy, so code that passes the
        // interface along hands over the real binder.
        return this.remote;
      }
      
      @Override
      public int calculateOffset(int index, int offset) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeInt(index);
          data.writeInt(offset);
          // Flag 0 makes this a two-way call: transact returns only after onTransact has filled
          // reply.
          this.remote.transact(42, data, reply, 0);
          // readException consumes the header. When it finds the no-exception marker written by
          // writeNoException, it returns and the int result follows.
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void clearQueue() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          // Even with no result, the reply header is read, so an exception recorded by the service
          // surfaces here as a thrown exception.
          this.remote.transact(13, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void enqueue(long[] ids, int index, long position, int mode, QueueItem[] items) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeLongArray(ids);
          data.writeInt(index);
          data.writeLong(position);
          data.writeInt(mode);
          // The write order must match what case 2 reads. The items are written with flags 0
          // because they are arguments, unlike the replies in onTransact, which use
          // PARCELABLE_WRITE_RETURN_VALUE.
          data.writeTypedArray(items, 0);
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void enqueueNext(long[] ids, int index, long position, int mode, QueueItem[] items) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeLongArray(ids);
          data.writeInt(index);
          data.writeLong(position);
          data.writeInt(mode);
          data.writeTypedArray(items, 0);
          // Same layout as enqueue; only code 8 routes it to enqueueNext instead.
          this.remote.transact(8, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getAlbum() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(38, data, reply, 0);
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int getAudioSessionId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(47, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getArtist() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(37, data, reply, 0);
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public long getBufferedDuration() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(36, data, reply, 0);
          reply.readException();
          return reply.readLong();
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
        return 0L;
      }
      
      @Override
      public long getBufferedPosition() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(35, data, reply, 0);
          reply.readException();
          return reply.readLong();
        } catch (Exception exception) {
          return 0L;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public long getCurrentId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(25, data, reply, 0);
          reply.readException();
          return reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int getCurrentIndex() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(23, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
        return -1;
      }
      
      @Override
      public TrackInfo getCurrentTrack() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(30, data, reply, 0);
          reply.readException();
          return (TrackInfo)ParcelHelper.readParcelable(reply, TrackInfo.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public long getDuration() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(26, data, reply, 0);
          reply.readException();
          return reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      /**
       * Returns -1 on any failure.
       */
      @Override
      public int getDurationAt(int index) {
        // The index goes right after the token, matching the single readInt in case 22.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeInt(index);
          this.remote.transact(22, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
        return -1;
      }
      
      @Override
      public String getGenre() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(39, data, reply, 0);
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int getIndexOfTrack(long trackId) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeLong(trackId);
          this.remote.transact(43, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int getNextIndex() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(41, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public String getPath() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(40, data, reply, 0);
          reply.readException();
          return reply.readString();
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
        return "";
      }
      
      @Override
      public long getPosition() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(29, data, reply, 0);
          reply.readException();
          return reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public QueueItem[] getQueueItems() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(18, data, reply, 0);
          reply.readException();
          // createTypedArray rebuilds each element through QueueItem.CREATOR and yields null when
          // the service wrote a null array.
          return reply.<QueueItem>createTypedArray(QueueItem.CREATOR);
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public long[] getQueueIds() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(17, data, reply, 0);
          reply.readException();
          // A -1 length written for a null array comes back as null here.
          return reply.createLongArray();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int getQueueSize() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(46, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } catch (Exception exception) {
        
        } finally {
          data.recycle();
          reply.recycle();
        } 
        return 0;
      }
      
      @Override
      public int getRepeatMode() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(20, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
        return -1;
      }
      
      @Override
      public long getSeekPosition() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(33, data, reply, 0);
          reply.readException();
          return reply.readLong();
        } catch (Exception exception) {
          return 0L;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int[] getSelectedIndexes() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(24, data, reply, 0);
          reply.readException();
          return reply.createIntArray();
        } catch (Exception exception) {
        
        } finally {
          data.recycle();
          reply.recycle();
        } 
        return null;
      }
      
      @Override
      public int getShuffleMode() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(45, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public long getTrackDuration() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(34, data, reply, 0);
          reply.readException();
          return reply.readLong();
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
        return 0L;
      }
      
      @Override
      public long getTrackIdAt(int index) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeInt(index);
          this.remote.transact(19, data, reply, 0);
          reply.readException();
          return reply.readLong();
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
        return -1L;
      }
      
      @Override
      public long getTrackIdOf(long id) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeLong(id);
          this.remote.transact(27, data, reply, 0);
          reply.readException();
          return reply.readLong();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public TrackInfo getTrackAt(int index) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeInt(index);
          this.remote.transact(31, data, reply, 0);
          reply.readException();
          return (TrackInfo)ParcelHelper.readParcelable(reply, TrackInfo.CREATOR);
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
        return null;
      }
      
      @Override
      public String getTitle() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(32, data, reply, 0);
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public int getVolume() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(21, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean isPlaying() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(15, data, reply, 0);
          reply.readException();
          // Any nonzero int counts as true, matching the 1 or 0 written by case 15.
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean isShuffling() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(16, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void moveTrack(int from, int to) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          // from goes first and to second, matching the left-to-right reads in case 12.
          data.writeInt(from);
          data.writeInt(to);
          this.remote.transact(12, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void next() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(7, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void open(String path) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeString(path);
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          return;
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void pause() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(4, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void previous() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(5, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void refresh() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(14, data, reply, 0);
          reply.readException();
          return;
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public boolean removeFromQueue(long trackId, int index) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeLong(trackId);
          data.writeInt(index);
          this.remote.transact(44, data, reply, 0);
          reply.readException();
          // Nonzero means the service reported a removal.
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void seekTo(long position) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeLong(position);
          this.remote.transact(28, data, reply, 0);
          reply.readException();
          return;
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void setRepeatMode(int mode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          // The mode goes across as a plain int with no range check on this side.
          data.writeInt(mode);
          this.remote.transact(11, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void setShuffleMode(int mode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          data.writeInt(mode);
          this.remote.transact(10, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void setShuffling(boolean enabled) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          // The boolean is sent as 1 or 0 because case 6 reads an int and treats nonzero as true.
          data.writeInt(enabled ? 1 : 0);
          this.remote.transact(6, data, reply, 0);
          reply.readException();
          return;
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void setVolume(int volume) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          // The volume is passed through as a plain int with no range check here.
          data.writeInt(volume);
          this.remote.transact(9, data, reply, 0);
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
      
      @Override
      public void stop() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.melmelor.music.IMelmelorService");
          this.remote.transact(3, data, reply, 0);
          reply.readException();
          return;
        } catch (Exception exception) {
        
        } finally {
          reply.recycle();
          data.recycle();
        } 
      }
    }
  }
}
