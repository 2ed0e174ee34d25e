/*
 * Groups string constants as nested interface fields, two under Paths and two under Keys, each
 * computed once when its interface is initialised.
 */
package unnamed;

public interface ConstantsHolder {


    interface Paths{

        String value = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface PathsDetail{
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface Keys{


        String value = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface KeysDetail{
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
