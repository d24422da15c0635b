/*
 * Java proxies over native client objects, reached through PlibWrapperJNI; each wrapper holds a
 * raw native pointer and a flag saying whether it must free that memory. A Client sends Request
 * objects, receives Indicator results within a timeout, and takes a Callbacks instance. It is also
 * fed connect and disconnect events and string or binary stream data. The finalizers are empty, so
 * native memory is freed only by calling delete(). After delete() the pointer is 0, and every
 * later accessor passes 0 to the native layer.
 */
package ru.mivitra.cmp.plibwrapper;

public class Client {
	public enum SockCommand {
		connect,
		disconnect;

		public final int swigValue() {
			return swigValue;
		}

		/**
		 * It first tries the constant at index swigValue, which matches when values run 0, 1 and
		 * so on in declaration order, and otherwise scans every constant. With connect at 0 and
		 * disconnect at 1, swigToEnum(1) returns disconnect through the fast path, while
		 * swigToEnum(2) or swigToEnum(-1) falls through the scan and throws.
		 */
		public static SockCommand swigToEnum(int swigValue) {
			SockCommand[] swigValues = SockCommand.class.getEnumConstants();
			if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			for (SockCommand swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum " + SockCommand.class + " with value " + swigValue);
		}

		@SuppressWarnings("unused")
		private SockCommand() {
			// Both constants use this constructor, so connect takes 0 and disconnect takes 1 from
			// the shared counter.
			this.swigValue = SwigNext.next++;
		}

		@SuppressWarnings("unused")
		private SockCommand(int swigValue) {
			this.swigValue = swigValue;
			// An explicit value resets the counter, so later constants without one continue from
			// value+1.
			SwigNext.next = swigValue+1;
		}

		@SuppressWarnings("unused")
		private SockCommand(SockCommand swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue+1;
		}

		private final int swigValue;

		/**
		 * The counter lives in a nested class because an enum constructor may not read a
		 * non-constant static field of its own enum.
		 */
		private static class SwigNext {
			private static int next = 0;
		}
	}

	public static class Request {
		/**
		 * Raw native address; it is 0 for no object, as after delete().
		 */
		private transient long swigCPtr;
		/**
		 * When true, delete() frees the native object; wrappers built around borrowed pointers
		 * pass false.
		 */
		protected transient boolean swigCMemOwn;

		protected Request(long cPtr, boolean cMemoryOwn) {
			swigCMemOwn = cMemoryOwn;
			swigCPtr = cPtr;
		}

		protected static long getCPtr(Request obj) {
			return (obj == null) ? 0 : obj.swigCPtr;
		}

		/**
		 * Left empty: garbage collection never frees the native object, so callers must call
		 * delete() themselves.
		 */
		@SuppressWarnings("deprecation")
		protected void finalize() {
		}

		/**
		 * Ownership is cleared before the native delete and the pointer is zeroed after it, so a
		 * second call, or a call on a non-owning wrapper, frees nothing.
		 */
		public synchronized void delete() {
			if (swigCPtr != 0) {
				if (swigCMemOwn) {
					swigCMemOwn = false;
					PlibWrapperJNI.delete_Client_Request(swigCPtr);
				}
				swigCPtr = 0;
			}
		}

		public void setId(long value) {
			PlibWrapperJNI.Client_Request_id_set(swigCPtr, this, value);
		}

		public long getId() {
			return PlibWrapperJNI.Client_Request_id_get(swigCPtr, this);
		}

		public Request() {
			this(PlibWrapperJNI.new_Client_Request__SWIG_0(), true);
		}

		/**
		 * A null data argument reaches the native constructor as pointer 0.
		 */
		public Request(long id, Function data) {
			this(PlibWrapperJNI.new_Client_Request__SWIG_1(id, Function.getCPtr(data), data), true);
		}

	}
	public static class Indicator {
		private transient long swigCPtr;
		protected transient boolean swigCMemOwn;

		protected Indicator(long cPtr, boolean cMemoryOwn) {
			swigCMemOwn = cMemoryOwn;
			swigCPtr = cPtr;
		}

		protected static long getCPtr(Indicator obj) {
			return (obj == null) ? 0 : obj.swigCPtr;
		}

		@SuppressWarnings("deprecation")
		protected void finalize() {
		}

		public synchronized void delete() {
			if (swigCPtr != 0) {
				if (swigCMemOwn) {
					swigCMemOwn = false;
					PlibWrapperJNI.delete_Client_Indicator(swigCPtr);
				}
				swigCPtr = 0;
			}
		}

		public void setEvent(boolean value) {
			PlibWrapperJNI.Client_Indicator_event_set(swigCPtr, this, value);
		}

		public boolean getEvent() {
			return PlibWrapperJNI.Client_Indicator_event_get(swigCPtr, this);
		}

		public void setId(long value) {
			PlibWrapperJNI.Client_Indicator_id_set(swigCPtr, this, value);
		}

		public long getId() {
			return PlibWrapperJNI.Client_Indicator_id_get(swigCPtr, this);
		}

		public ObjectPtr getObject() {
			long cPtr = PlibWrapperJNI.Client_Indicator_object_get(swigCPtr, this);
			// The returned wrapper is built with ownership false, so its delete() never frees the
			// object it points at; a 0 pointer yields null.
			return (cPtr == 0) ? null : new ObjectPtr(cPtr, false);
		}

		public Indicator(Indicator main) {
			// Copy constructor: the native side receives main's pointer, or 0 when main is null,
			// and the new wrapper owns the copy it gets back.
			this(PlibWrapperJNI.new_Client_Indicator__SWIG_0(Indicator.getCPtr(main), main), true);
		}

		public Indicator() {
			this(PlibWrapperJNI.new_Client_Indicator__SWIG_1(), true);
		}

	}
	public static class Callbacks {
		private transient long swigCPtr;
		protected transient boolean swigCMemOwn;

		protected Callbacks(long cPtr, boolean cMemoryOwn) {
			swigCMemOwn = cMemoryOwn;
			swigCPtr = cPtr;
		}

		protected static long getCPtr(Callbacks obj) {
			return (obj == null) ? 0 : obj.swigCPtr;
		}

		@SuppressWarnings("deprecation")
		protected void finalize() {
		}

		public synchronized void delete() {
			if (swigCPtr != 0) {
				if (swigCMemOwn) {
					swigCMemOwn = false;
					PlibWrapperJNI.delete_Client_Callbacks(swigCPtr);
				}
				swigCPtr = 0;
			}
		}

		protected void swigDirectorDisconnect() {
			// Clearing ownership first makes delete() only zero the pointer and leave the native
			// object in place.
			swigCMemOwn = false;
			delete();
		}

		public void swigReleaseOwnership() {
			// After this, delete() no longer frees the native object; the native side is told
			// through change_ownership with false, and swigTakeOwnership reverses both steps.
			swigCMemOwn = false;
			PlibWrapperJNI.Client_Callbacks_change_ownership(this, swigCPtr, false);
		}

		public void swigTakeOwnership() {
			swigCMemOwn = true;
			PlibWrapperJNI.Client_Callbacks_change_ownership(this, swigCPtr, true);
		}

		public boolean SendString(String text) {
			return PlibWrapperJNI.Client_Callbacks_SendString(swigCPtr, this, text);
		}

		public boolean SendBinary(byte[] data) {
			return PlibWrapperJNI.Client_Callbacks_SendBinary(swigCPtr, this, data);
		}

		public boolean SockCommand(long cmd) {
			return PlibWrapperJNI.Client_Callbacks_SockCommand(swigCPtr, this, cmd);
		}

		public boolean SendLog(String text) {
			return PlibWrapperJNI.Client_Callbacks_SendLog(swigCPtr, this, text);
		}

		public Callbacks() {
			this(PlibWrapperJNI.new_Client_Callbacks(), true);
			// Right after creation, this instance, its new pointer and its ownership flag are
			// handed to the native layer, before the object can reach SetCallbacks.
			PlibWrapperJNI.Client_Callbacks_director_connect(this, swigCPtr, swigCMemOwn, true);
		}

	}
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected Client(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(Client obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@SuppressWarnings("deprecation")
	protected void finalize() {
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				PlibWrapperJNI.delete_Client(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void Send(Request req) {
		PlibWrapperJNI.Client_Send(swigCPtr, this, Request.getCPtr(req), req);
	}

	public Indicator Receive(long timeout) {
		// The returned Indicator owns its native object, so the caller must delete() it when done.
		return new Indicator(PlibWrapperJNI.Client_Receive(swigCPtr, this, timeout), true);
	}

	public void SetCallbacks(Callbacks callback) {
		// A null callback is passed as pointer 0.
		PlibWrapperJNI.Client_SetCallbacks(swigCPtr, this, Callbacks.getCPtr(callback), callback);
	}

	public void OnConnect(String address, int port, long handle) {
		PlibWrapperJNI.Client_OnConnect(swigCPtr, this, address, port, handle);
	}

	public void OnDisconnect(String address, int port, long handle) {
		PlibWrapperJNI.Client_OnDisconnect(swigCPtr, this, address, port, handle);
	}

	public boolean StrStream(String data) {
		return PlibWrapperJNI.Client_StrStream(swigCPtr, this, data);
	}

	public boolean BinStream(byte[] data) {
		return PlibWrapperJNI.Client_BinStream(swigCPtr, this, data);
	}

	public Client() {
		this(PlibWrapperJNI.new_Client__SWIG_0(), true);
	}

	public Client(Client main) {
		// Copy constructor: main's pointer, or 0 for null, goes to the native side, and the new
		// Client owns the result.
		this(PlibWrapperJNI.new_Client__SWIG_1(Client.getCPtr(main), main), true);
	}

}
