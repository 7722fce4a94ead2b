package com.tordetra.cache;

public interface Task {
    public void execute();
}
