#!/usr/bin/env bash
# Part of the backend stand-in (java/backend/BackendServer.java): makes what the JVM that runs the
# app needs to reach it. In DIR: server.p12 (a self-signed key and certificate for *.DOMAIN and the
# other domains that users of backend-data.json belong to, their "domain"; made once per set of names),
# truststore.p12 (that certificate, for -Djavax.net.ssl.trustStore) and hosts (those domains'
# hosts at ADDRESS, for -Djdk.net.hosts.file; hosts-N for Surefire's forks). Run by Maven before the tests; no key is committed.
# Usage: prepare.sh DIR ADDRESS DOMAIN
set -euo pipefail
dir=$1 address=$2 domain=$3
mkdir -p "$dir"
others=$(grep -o '"domain": *"[^"]*"' "$(dirname "$0")/backend-data.json" | sed 's/.*"\([^"]*\)"$/\1/' | sort -u)
san=dns:$domain,dns:*.$domain
for d in $others; do san+=,dns:$d,dns:*.$d; done
if [[ ! -f $dir/server.p12 || ! -f $dir/truststore.p12 || $(cat "$dir/san" 2>/dev/null) != "$san" ]]; then
  rm -f "$dir/server.p12" "$dir/truststore.p12"
  keytool -genkeypair -alias backend -keyalg EC -groupname secp256r1 -validity 3650 -dname "CN=$domain" \
    -ext "SAN=$san" -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit
  keytool -exportcert -rfc -alias backend -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.pem"
  keytool -importcert -noprompt -alias backend -file "$dir/server.pem" -keystore "$dir/truststore.p12" \
    -storetype PKCS12 -storepass changeit
  echo "$san" > "$dir/san"
fi
hosts() {
  echo "127.0.0.1 localhost"
  for d in $domain $others; do
    echo "$1 $d csp.$d members.$d games.$d mobile.$d help.$d responsiblegambling.$d content001.$d push.$d"
  done
}
hosts "$address" > "$dir/hosts"
# one per Surefire fork N (backend.fork): ADDRESS with its second number N, so forks that run at once don't meet
for n in 1 2 3 4; do hosts "$(sed "s/^\([0-9]*\)\.[0-9]*/\1.$n/" <<< "$address")" > "$dir/hosts-$n"; done
