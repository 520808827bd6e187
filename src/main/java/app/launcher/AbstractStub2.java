package app.launcher;

public abstract class AbstractStub2 extends StubBase {
}
