package dranolix.ilhan;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_background=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int btn=0x7f020002;
        public static final int btnsonucitem=0x7f020003;
        public static final int button=0x7f020004;
        public static final int custom_button=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int ic_launcher2=0x7f020007;
        public static final int kuponsatirnumara=0x7f020008;
        public static final int poker=0x7f020009;
        public static final int table=0x7f02000a;
    }
    public static final class id {
        public static final int BtnCreatenew=0x7f070003;
        public static final int BtnGuncelle=0x7f070007;
        public static final int BtnSonuclar=0x7f070006;
        public static final int TableRow01=0x7f070008;
        public static final int anasayfa=0x7f070033;
        public static final int anasayfakuponolustur=0x7f070035;
        public static final int btnEnCokCikanlar=0x7f070009;
        public static final int btnKolonekle=0x7f07000f;
        public static final int btnKuponlarim=0x7f070004;
        public static final int btnsonuc01=0x7f070015;
        public static final int btnsonuc02=0x7f070016;
        public static final int btnsonuc03=0x7f070017;
        public static final int btnsonuc04=0x7f070018;
        public static final int btnsonuc05=0x7f070019;
        public static final int btnsonuc06=0x7f07001a;
        public static final int doldur=0x7f070032;
        public static final int drpkuponlar=0x7f07000c;
        public static final int kuponkaydet=0x7f070036;
        public static final int lblSonuclar=0x7f070013;
        public static final int lblaltibilen=0x7f070021;
        public static final int lblaltibilenikramiye=0x7f070022;
        public static final int lblbesbilen=0x7f070025;
        public static final int lblbesbilenikramiye=0x7f070026;
        public static final int lbldortbilen=0x7f070028;
        public static final int lbldortbilenikramiye=0x7f070029;
        public static final int lblkazananyer=0x7f070031;
        public static final int lblkazananyerHEADER=0x7f07002f;
        public static final int lblucbilen=0x7f07002c;
        public static final int lblucbilenikramiye=0x7f07002d;
        public static final int listView1=0x7f07000e;
        public static final int lninencokcikanlar=0x7f070001;
        public static final int lnmainkupon=0x7f07000a;
        public static final int lykolonlar=0x7f07000d;
        public static final int scrollView1=0x7f070000;
        public static final int spinner1=0x7f070012;
        public static final int spinner11=0x7f07000b;
        public static final int tableRow1=0x7f070002;
        public static final int tableRow168=0x7f070023;
        public static final int tableRow2=0x7f070005;
        public static final int tableRow227=0x7f07002a;
        public static final int tableRow253=0x7f07002e;
        public static final int tableRow254=0x7f070030;
        public static final int tableRow5=0x7f070011;
        public static final int tableRow6=0x7f070014;
        public static final int tableRowr01=0x7f07001b;
        public static final int tableRowr02=0x7f07001f;
        public static final int tblMain=0x7f070010;
        public static final int temizle=0x7f070034;
        public static final int textView1=0x7f07001c;
        public static final int textView146=0x7f070020;
        public static final int textView175=0x7f070024;
        public static final int textView204=0x7f070027;
        public static final int textView232=0x7f07002b;
        public static final int textViewt01=0x7f07001d;
        public static final int textViewt02=0x7f07001e;
    }
    public static final class layout {
        public static final int encokcikanlar=0x7f030000;
        public static final int index=0x7f030001;
        public static final int kupongoster=0x7f030002;
        public static final int kuponlarim=0x7f030003;
        public static final int kuponolustur=0x7f030004;
        public static final int sonuclar=0x7f030005;
    }
    public static final class menu {
        public static final int anasayfamenu=0x7f060000;
        public static final int kupondoldurmenu=0x7f060001;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int CustomText=0x7f040002;
        public static final int app_theme=0x7f040000;
        public static final int styleBuhafta=0x7f040001;
        public static final int btn_kupondoldur=0x7f040006;
        public static final int kuponRowitem=0x7f040008;
        public static final int lbl=0x7f040004;
        public static final int lbl20dp=0x7f040007;
        public static final int myBtn=0x7f040003;
        public static final int txt_kupondoldur=0x7f040005;
    }
}
