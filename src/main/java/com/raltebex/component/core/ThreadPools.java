/*
 * Lazily creates and then reuses three shared executors: a fixed pool of 16 threads, a single
 * worker that runs tasks one at a time in submission order, and a cached pool that grows as
 * needed. The getters are synchronized, so concurrent first calls still create only one instance
 * of each. Nothing here shuts the executors down.
 */
package com.raltebex.component.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 
 * 根据不同的执行任务，提供不同的线程池
 *
 */
public class ThreadPools {

	protected static ExecutorService fixedThreadPool;

	protected static ExecutorService singleThreadExecutor;

	protected static ExecutorService cachedThreadPool;
	/**
	 * 获取一个固定大小的线程池
	 */
	public static synchronized ExecutorService getFixedThreadPool()
	{
		if(fixedThreadPool==null)
		{
			fixedThreadPool=Executors.newFixedThreadPool(16);
		}
		return fixedThreadPool;
	}
	
	/**
	 * 获取一个单线程的线程池
	 */
	public static synchronized ExecutorService getSingleThreadExecutor()
	{
		if(singleThreadExecutor==null)
		{
			singleThreadExecutor=Executors.newSingleThreadExecutor();
		}
		return singleThreadExecutor;
	}
	
	/**
	 * 获取一个缓存线程池
	 */
	public static synchronized ExecutorService getCachedThreadPool()
	{
		if(cachedThreadPool==null)
		{
			cachedThreadPool=Executors.newCachedThreadPool();
		}
		return cachedThreadPool;
	}
}
