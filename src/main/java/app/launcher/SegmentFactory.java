/*
 * Two-argument function that turns a numeric id and a previous segment into a new Segment; the id
 * may arrive as any Number and is narrowed with longValue.
 */
package app.launcher;

public final class SegmentFactory extends FunctionReferenceBase implements Function2 {

	public static final SegmentFactory INSTANCE = new SegmentFactory();

	public SegmentFactory() {
		super(2, SegmentSource.class, "createSegment",
				"createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
				1);
	}

	@Override
	public Object invoke(Object original, Object object) {
		long id = ((Number) original).longValue();
		Segment fromPrevious = (Segment) object;
		int capacity = SegmentSource.capacity;

		return new Segment(id, fromPrevious, 0);
	}

}
