package com.calberel.android.application.utils;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Circular queue backed by a list.
 */
public class CircularQueue implements Serializable
{
    private static final int capacity = 5;
    private int head;
    private int tail;
    private List<Object> mList;
    private final int mSize;


    public CircularQueue()
    {
        this(5);
    }

    /**
     * This is a parameterized constructor for creating a Circular queue with the given capacity.
     *
     * @param size : maximum number of elements in the queue.
     */
    public CircularQueue(int size)
    {
        head = 0;
        tail = 0;
        mSize = size;
        mList = new ArrayList<>(size);

    }


    /**
     * This method is for dequeuing the first element.
     *
     * @return : it returns the first element of the queue.
     */
    public Object dequeue()
    {
        if (isEmpty())
        {
            return null;
        }
        else
        {
            // The slot is nulled and head wraps modulo mSize; with mSize 5, head 4 moves to 0.
            Object now = mList.get(head);
            mList.set(head, null);
            head = (head + 1) % mSize;
            return now;
        }
    }

    private boolean elementExistInQueue(Object object)
    {

        for (int i=0;i<mList.size();i++)
        {
            // Items are compared against the object's string form, so for String items a repeated
            // value is not queued again.
            if(mList.get(i)!=null && mList.get(i).equals(""+object))
                return true;
        }

        return false;
    }

    /**
     * This method is for enqueuing the given Object at tail of the queue.
     *
     * @param object : element to be queued into the Circular Queue.
     */
    public void enqueue(final Object object)
    {
        // When the list is full, the object goes into the tail slot; if that slot is still occupied
        // the oldest element is dropped. No duplicate check is made.
        if (isFull())
        {
            if (mList.get(tail) != null)
                head = (head + 1) % mSize;
            mList.set(tail, object);
            tail = (tail + 1) % mSize;
        }
        else
        {
            if(!elementExistInQueue(object))
            {
                mList.add(tail,object);
                tail = (tail + 1) % mSize;

            }
        }
    }

    /**
     * This method is for checking there is any element in the queue.
     *
     * @return : True/False as per the result
     */
    public boolean isEmpty()
    {
        // Empty when the head slot holds no element.
        return head >= mList.size() || mList.get(head) == null;
    }

    /**
     * This queue is for checking the Queue is full or not.
     *
     * @return : True/False as per the result
     */
    public boolean isFull()
    {
        // Full is judged by list length, not by head and tail.
        return mList.size() == mSize;
    }



    public String join(String separator)
    {
        return TextUtils.join(separator, mList);
    }


    /**
     * This method is for getting the size of the Queue.
     *
     * @return : Queue size.
     */
    public int size()
    {
        // Wrapped example: mSize 5, head 3, tail 1 gives 5 - 3 + 1 = 3.
        return isEmpty() ? 0 : (tail > head) ? tail - head : mSize - head + tail;
    }
}
