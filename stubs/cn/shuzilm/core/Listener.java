package cn.shuzilm.core;

/** Stand-in for the ShuZiLM SDK's result callback. */
public interface Listener {
    void handler(String id);
}
