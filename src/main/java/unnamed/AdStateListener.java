package unnamed;

/** Hears the state of an ad after a click (opened, download asked, reported, failed…), as a state code. */
public interface AdStateListener {

    void onClickAdStateChang(int state);
}
