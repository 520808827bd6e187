/*
 * okio Sink that passes write, flush, close and timeout on to a wrapped delegate sink. Subclasses
 * can override write, flush or close to act on the data before it is forwarded, while timeout and
 * toString are final.
 */
package app.launcher;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public abstract class ForwardingSink implements Sink {
	public final Sink delegate;
	
	@Override
	public void write(Buffer source, long byteCount) throws IOException {
		this.delegate.write(source, byteCount);
	}
	
	@Override
	public final Timeout timeout() {
		return this.delegate.timeout();
	}
	
	@Override
	public void flush() throws IOException {
		this.delegate.flush();
	}
	
	@Override
	public void close() throws IOException {
		this.delegate.close();
	}
	
	@Override
	public final String toString() {
		// Shows the subclass name wrapped around the delegate, for example Foo(delegate) for a
		// subclass named Foo.
		return getClass().getSimpleName() + '(' + this.delegate + ')';
	}
	
	public ForwardingSink(Sink delegate) {
		this.delegate = delegate;
	}
}
