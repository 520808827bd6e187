package app.launcher;

public interface PipelineStage extends Stage {}
