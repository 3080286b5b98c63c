/*
 * Holds one video entry as four public strings and supplies a fixed catalogue of them. getVideos
 * builds a new list on every call and fills it through the three-argument constructor. Each entry
 * gets a playable video URL in rawId, a display title in name and a cover image URL in cover,
 * while des stays null. Callers receive their own mutable ArrayList, so adding, removing or
 * reordering its entries does not change what the next call returns.
 */
package tai.love.affair.entity;

import java.util.ArrayList;
import java.util.List;

public class VideoModel {

    /**
     * Optional description that only the four-argument constructor sets, so every entry from
     * getVideos leaves it null and any display of it must cope with null.
     */
    public String des;

    /**
     * Image URL for the entry's thumbnail; in getVideos it is always the last argument of each add
     * call.
     */
    public String cover;
    public String name;
    /**
     * In the catalogue this holds a full video stream URL, not a short identifier, so code that
     * plays an entry reads the link from here.
     */
    public String rawId;


    /**
     * Takes rawId first and cover last, the reverse of the four-argument constructor; swapping the
     * two URL arguments when adding a catalogue entry would put the video link where the cover
     * image is expected, and des is left null.
     */
    public VideoModel(String rawId, String name, String cover) {
        this.cover = cover;
        this.name = name;
        this.rawId = rawId;
    }

    /**
     * Takes cover first and rawId last; with four parameters of the same type the compiler cannot
     * catch a misplaced argument, so callers must follow this order by position.
     */
    public VideoModel(String cover, String name, String des, String rawId) {
        this.cover = cover;
        this.name = name;
        this.des = des;
        this.rawId = rawId;
    }

    /**
     * Returns ten entries in the order they are added, so index 0 is the first add below and index
     * 9 the last; any code that picks entries by index depends on this order, and nothing is
     * cached between calls.
     */
    public static List<VideoModel> getVideos() {
        List<VideoModel> lists = new ArrayList<>();

        // Argument order in every add below is video URL, title, cover URL, matching the
        // three-argument constructor.
        lists.add(new VideoModel(
                "https://vd4.bdstatic.com/mda-pcsbngcdwdxbdju5/360p/h264/1679905215872081465/mda-pcsbngcdwdxbdju5.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1721472850-0-0-18056ad0f158e7b7989c8b32679a8606&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=3249928590&vid=7984475973884599207&klogid=3249928590&abtest=",

                "三个技巧让你和恋人更好沟通", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3448323678%2C3256317530%26fm%3D222%26app%3D106%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=dd1f38f7594f414985cbc9fa91a1702b"));

        lists.add(new VideoModel(
                "https://vd4.bdstatic.com/mda-neafbk3yggrtgned/cae_h264/1680115328750475355/mda-neafbk3yggrtgned.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1721472889-0-0-5897b85599bfb272671189d3efacbf51&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=3289007200&vid=8105064180346619731&klogid=3289007200&abtest=",

                "不妨看看这个视频，告诉你爱情的本质！", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2259378980%2C1704105019%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=81c736e9b34a519b157baf778f1bfb91"));

        lists.add(new VideoModel(
                "https://vd4.bdstatic.com/mda-pcsbtmvvh1saqth5/cae_h264/1679988939020021774/mda-pcsbtmvvh1saqth5.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1721472914-0-0-ea21e8d1b09d9e108db0d5b4b2086776&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=3314023169&vid=16575254262167952019&klogid=3314023169&abtest=",

                "四个方面了解你们的感情问题", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D551609800%2C3809387034%26fm%3D222%26app%3D106%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=20e38aec725164c802e767e32b4555ee"));

        lists.add(new VideoModel(
                "https://vd4.bdstatic.com/mda-nm93h9g1thjb68s4/360p/h264/1670639401123150468/mda-nm93h9g1thjb68s4.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1721472950-0-0-fee8ed13f67b569991f25ffbedbb287e&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=3350555179&vid=7379050227670798630&klogid=3350555179&abtest=",

                "甜蜜分享双向奔赴的恋爱经历", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1417590368%2C3488102481%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=c7f46c7e4c84f01ae14aa3607b5bcc65"));

        lists.add(new VideoModel(
                "https://vd4.bdstatic.com/mda-pc1g9bdgkyvts16x/360p/h264/1677756789922959555/mda-pc1g9bdgkyvts16x.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1721472967-0-0-3e5ef49a01ac22ca337a4d0e63918d09&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=3367585105&vid=4303180111067798024&klogid=3367585105&abtest=",

                "感觉恋爱累了怎么办？三个建议帮你摆脱烦恼", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2429718117%2C769200619%26fm%3D222%26app%3D106%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=1aca9253de34e079041d68691f873a40"));

        lists.add(new VideoModel(
                "https://vd4.bdstatic.com/mda-pb5i5vfrtack13n4/cae_h264/1675901749268291128/mda-pb5i5vfrtack13n4.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1721472997-0-0-9d8d278e3884d4c310a866e2b0a7d593&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=3397801237&vid=14903860930679681044&klogid=3397801237&abtest=",

                "恋爱中不知道如何回复对方时，这句话很管用", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3015949219%2C3528240822%26fm%3D222%26app%3D106%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=830a13263eea3fce83d32126b0e71989"));

        lists.add(new VideoModel(
                "https://vd4.bdstatic.com/mda-ji1przexw243d2s2/mda-ji1przexw243d2s2.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1721473028-0-0-352babbd302774fedbd632dca14c5d7d&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=3428837455&vid=17922479636647062763&klogid=3428837455&abtest=",

                "会做这5件事，男人对你死心塌地！", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Ff242b4a88a9c4c5501acc7845c04a5ee.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=fe9708c0210ea7aa668c9a7880bd712e"));

        lists.add(new VideoModel(
                "https://vd4.bdstatic.com/mda-kfrqpqs3zxw03zte/v1-cae/mda-kfrqpqs3zxw03zte.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1721473107-0-0-bfbda3d4aede90096ba8f17a93de372a&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=3507486752&vid=17580514297382438392&klogid=3507486752&abtest=",

                "若有这4个“征兆”出现，说明你们离分手不远了！", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Fvideo%2F004c08b32ef782516176b7efe76aa173.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=f50af7405956f931b49a018ccb7b302e"));

        lists.add(new VideoModel(
                "https://vd4.bdstatic.com/mda-jgmh4m6nichxse12/mda-jgmh4m6nichxse12.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1721473160-0-0-b3e63d2bd2a43af12443a096be964df4&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=3560498263&vid=9106366189219966270&klogid=3560498263&abtest=",

                "男生恋爱时应该掌握的8个真理", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fe9237194fed49e0f75aace5b38edc6fe.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=a240987b3121ff7828f6a2d4cb4b0b20"));

        lists.add(new VideoModel(
                "https://vd4.bdstatic.com/mda-mberuekxkygsk8h2/v1-hknm/mda-mberuekxkygsk8h2.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1721473197-0-0-78e7b46529827a3ce9dff9eed68812ef&bcevod_channel=searchbox_feed&cr=0&cd=0&pd=1&pt=3&logid=3597889697&vid=9744396099991749132&klogid=3597889697&abtest=101830_1-17451_2",

                "在爱情心理中，有4个可怕的心理操控术", "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2F703972dec0df7f5f735c0244e4d7c0e6.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=95bef35ffb7071a47b99f3d83291d27f"));

        return lists;
    }
}
