/*
 * Extends java.util.Observable and keeps its own list of registered observers so that getObservers
 * can expose them. Adding and clearing observers updates both the base class and the list.
 * notifyObservers marks the state changed before dispatching, so every call reaches all observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverHub extends Observable {

	private final List<Observer> observers = new ArrayList<Observer>();
    /**
     * The superclass is called first. The observer then joins the local list only if not already
     * present, matching Observable's own duplicate check so the two stay in step.
     */
    public synchronized void addObserver(Observer observer)
    {
        long l = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null)
        {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713165074988L)
            {
                System.out.println(l1 + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return;
        }
        if (!observers.contains(observer))
        {
            observers.add(observer);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713165074988L)
        {
            System.out.println(l2 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    public synchronized void deleteObservers()
    {
        long l = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074988L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    /**
     * Returns the live internal list rather than a copy, without synchronisation.
     */
    public List<Observer> getObservers()
    {
        long l = System.currentTimeMillis();
        List<Observer> list = observers;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074988L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return list;
    }

    /**
     * Observable dispatches only when its changed flag is set and clears the flag afterwards, so
     * setChanged is needed on every call. The inherited no-argument notifyObservers also routes
     * here with a null argument.
     */
    public void notifyObservers(Object arg)
    {
        long l = System.currentTimeMillis();
        setChanged();
        super.notifyObservers(arg);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165074988L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }	
}
